// Stand-in for the short-video pager's video view (video decoding is not rebuilt): playback on the player stand-in.
package com.elledor.webtv.module_microvideo.shortvideo.play.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The video view of the short-video pager. Playback runs on the video-player stand-in: a black area
 * that keeps the player's state (path, playing, looping) and reports to the player's listeners; with
 * no decoder there is no position, so the progress listener is kept but never called.
 */
public class ListVideoView extends FrameLayout {

    /**
     * Stored by the view, but nothing calls it.
     */
    public interface OnVideoProgressListener {
        void onProgress(float progress, long duration);
    }

    private final Player player = new Player();
    private String path;
    private boolean playing;
    private boolean looping;
    private OnVideoProgressListener progressListener;

    public ListVideoView(Context context) {
        this(context, null);
    }

    public ListVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setVideoPath(String path) {
        this.path = path;
    }

    public IMediaPlayer getMediaPlayer() {
        return player;
    }

    public void setOnVideoProgressUpdateListener(OnVideoProgressListener listener) {
        progressListener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Starts the set path; without one the player reports an error. */
    public void startPlay() {
        // A null or empty path reports what=1, extra=0 to the error listener, if one is set, and
        // leaves the view not playing.
        if (path == null || path.isEmpty()) {
            if (player.error != null) {
                player.error.onError(player, 1, 0);
            }
            return;
        }
        VideoManager.setCurrent(this);
        playing = true;
        setKeepScreenOn(true);
        if (player.info != null) {
            // Reports rendering start at once, so listeners waiting for the first frame react
            // immediately.
            player.info.onInfo(player, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    public void pause() {
        playing = false;
        setKeepScreenOn(false);
    }

    public void resume() {
        // Does nothing without a path, so after release the view stays paused.
        if (path != null) {
            playing = true;
            setKeepScreenOn(true);
        }
    }

    /**
     * Clearing the path means startPlay reports an error and resume does nothing until a new path
     * is set.
     */
    public void release() {
        pause();
        path = null;
    }

    /**
     * Keeps only the info and error listeners that this view calls.
     */
    private static class Player implements IMediaPlayer {
        OnInfoListener info;
        OnErrorListener error;

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            info = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            error = listener;
        }
    }
}
