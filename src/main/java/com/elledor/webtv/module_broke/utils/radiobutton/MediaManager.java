/*
 * Holds the single MediaPlayer shared by the voice clips in scoop lists. play releases any earlier
 * player and prepares the URL asynchronously. Once playback starts, a main-thread tick reports the
 * whole seconds left every 500 ms to the progress listener, together with the current button.
 * Callers record which item and button are playing through the setters. reset releases the player
 * and stops the tick but keeps those records.
 */
package com.elledor.webtv.module_broke.utils.radiobutton;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

import java.io.IOException;

/**
 * The one audio player the scoop lists share: the item and button playing now, and the time left while it plays.
 */
public class MediaManager {
    private static final MediaManager instance = new MediaManager();

    public interface OnProgressListener {
        void onProgress(ScoopButton button, String content);
    }

    private MediaPlayer player;
    private ScoopListBean currentItem;
    private ScoopButton currentButton;
    private OnProgressListener progressListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                if (progressListener != null && currentButton != null) {
                    // Counts whole seconds left: a duration of 12500 ms at position 4000 ms gives
                    // 8. The count is clamped at 0, so a position past the duration never shows a
                    // negative number.
                    int left = (player.getDuration() - player.getCurrentPosition()) / 1000;
                    progressListener.onProgress(currentButton, Math.max(left, 0) + "\"");
                }
                // The tick posts itself again only while playing, so the loop ends by itself once
                // playback pauses or finishes. Only the prepared callback in play starts it again.
                handler.postDelayed(this, 500);
            }
        }
    };

    public static MediaManager getInstance() {
        return instance;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void play(String url, MediaPlayer.OnCompletionListener onCompletionListener) {
        // Only one clip plays at a time: the previous player is released and its tick removed
        // before the new one is made.
        reset();
        player = new MediaPlayer();
        player.setOnCompletionListener(onCompletionListener);
        // prepareAsync returns before the source is ready, so playback and the tick begin here, in
        // the prepared callback.
        player.setOnPreparedListener(mp -> {
            mp.start();
            handler.post(tick);
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            // A bad source or state releases the new player at once, and isPlaying then reports
            // false.
            reset();
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        if (isPlaying()) {
            player.stop();
        }
        reset();
    }

    /** Releases the player; the current item and button stay recorded. */
    public void reset() {
        // The tick is removed first so it cannot read a released player.
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public ScoopListBean getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(ScoopListBean currentItem) {
        this.currentItem = currentItem;
    }

    public ScoopButton getCurrentButton() {
        return currentButton;
    }

    public void setCurrentButton(ScoopButton currentButton) {
        this.currentButton = currentButton;
    }

    public void setOnProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
