/*
 * Service that owns one MediaPlayer for streaming a URL and exposes play, pause, start, seek and
 * release methods. Listeners are only stored by their setters and are attached to the player on
 * each play call, so they must be set before play to take effect. Playback begins only through the
 * prepared listener or a later start call, because play just prepares asynchronously. onBind
 * returns null, so binding to the service yields no interface.
 */
package com.elledor.webtv.module_live.utils;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class RadioPlayerService extends Service {
    public MediaPlayer.OnCompletionListener completionListener;
    public MediaPlayer.OnErrorListener errorListener;
    public MediaPlayer.OnPreparedListener preparedListener;
    public MediaPlayer.OnSeekCompleteListener seekCompleteListener;
    public MediaPlayer player;

    public void setPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    /**
     * Any exception, including a null player or a player not in a state to answer, is caught and 0
     * is returned.
     */
    public int getDuration() {
        try {
            return player.getDuration();
        } catch (Exception e) {

        }
        return 0;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void pause() {
        if (null != player) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
    }

    /**
     * Skips only when already playing; it does not check that the player has been prepared.
     */
    public void start() {
        if (null != player) {
            if (!player.isPlaying()) {
                player.start();
            }
        }
    }

    /**
     * Acts only while playing; pauses and seeks to the start, so a later start plays again.
     * Anything thrown is caught and logged.
     */
    public void stopAndRewind() {
        if (null != player) {
            if (player.isPlaying()) {
                try {
                    player.pause();
                    player.seekTo(0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * stop can throw IllegalStateException in some states; it is caught so release and clearing
     * the field still run, and stopSelf runs even when there was no player.
     */
    public void release() {
        if (null != player) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.release();
            player = null;
        }
        this.stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    public void setSeekCompleteListener(MediaPlayer.OnSeekCompleteListener seekCompleteListener) {
        this.seekCompleteListener = seekCompleteListener;
    }

    public void setErrorListener(MediaPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void play(String url) {
        if (null == player) {
            player = new MediaPlayer();

        }
        // Listeners are reattached on every call, so a setter called after play affects only the
        // next play.
        player.setOnSeekCompleteListener(seekCompleteListener);
        player.setOnPreparedListener(preparedListener);
        player.setOnErrorListener(errorListener);
        player.setOnCompletionListener(this.completionListener);
        try {
            // Reset returns a reused player to its idle state before the new data source is set.
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            // The exception message is read but not logged, so a bad URL fails with nothing
            // printed and no error reported.
            if (e.getMessage() != null)
                e.getMessage();
        }
    }

    /**
     * Position is in milliseconds; the call is skipped when there is no player.
     */
    public void seekTo(int position) {
        if (null != player) {
            player.seekTo(position);
        }
    }

    /**
     * Like getDuration, any exception yields 0.
     */
    public int getCurrentPosition() {
        try {
            return player.getCurrentPosition();
        } catch (Exception e) {

        }
        return 0;
    }
}
