/*
 * Tracks at most one current ListVideoView in a static field; setCurrent releases the previous one
 * first, while release, pause and resume act on the current one and do nothing when there is none.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.player;

/**
 * Holds the one ListVideoView that plays; starting another one releases it.
 */
public class VideoManager {
    private static ListVideoView current;

    static void setCurrent(ListVideoView view) {
        // Passing the view that is already current leaves it playing.
        if (current != null && current != view) {
            current.release();
        }
        current = view;
    }

    public static void release() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    public static void pause() {
        if (current != null) {
            current.pause();
        }
    }

    public static void resume() {
        if (current != null) {
            current.resume();
        }
    }
}
