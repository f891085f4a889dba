// Stand-in for GSYVideoPlayer's video manager (video decoding is not rebuilt): keeps which player holds the
// one playback and tells it when its video is "prepared" (at once, on the main thread), paused, resumed
// or released; nothing is decoded.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.util.Map;

public class GSYVideoManager {
    private static GSYVideoManager videoManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private String playTag = "";
    private int playPosition = -22;
    private int currentVideoWidth;
    private int currentVideoHeight;
    private int prepareCount;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setCurrentVideoWidth(int width) {
        currentVideoWidth = width;
    }

    public void setCurrentVideoHeight(int height) {
        currentVideoHeight = height;
    }

    /** Takes the video; the listener then hears onPrepared, or onError when there is no URL. */
    public void prepare(final String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath) {
        // The count lets a later prepare or releaseMediaPlayer void a callback that is still
        // queued. For example, after two quick prepares only the second, with count 2, still
        // matches prepareCount. The library hands url, headers, loop, speed and cache to a media
        // player and reports onPrepared when that player is ready. This stub ignores everything
        // but url and answers on a later turn of the main thread.
        final int count = ++prepareCount;
        handler.post(() -> {
            if (listener == null || count != prepareCount) {
                return;
            }
            if (url == null || url.isEmpty()) {
                listener.onError(1, 0);
            } else {
                listener.onPrepared();
            }
        });
    }

    public void releaseMediaPlayer() {
        prepareCount++;
        currentVideoWidth = 0;
        currentVideoHeight = 0;
    }

    /** Closes a fullscreen player shown in the activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        View full = ((Activity) context).findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full instanceof GSYMediaPlayerListener) {
            ((GSYMediaPlayerListener) full).onBackFullscreen();
            return true;
        }
        return false;
    }

    public static void releaseAllVideos() {
        if (instance().listener() != null) {
            instance().listener().onCompletion();
        }
        instance().releaseMediaPlayer();
    }

    public static void onPause() {
        if (instance().listener() != null) {
            instance().listener().onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener() != null) {
            instance().listener().onVideoResume();
        }
    }
}
