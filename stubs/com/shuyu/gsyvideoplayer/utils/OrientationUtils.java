// Stand-in for GSYVideoPlayer: turns the screen between portrait and landscape for a player; no sensor is
// listened to, so releasing has nothing to stop.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final GSYBaseVideoPlayer videoPlayer;
    private int isLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    public void resolveByClick() {
        if (isLand == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getShrinkImageRes());
            isLand = 1;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoPlayer.getFullscreenButton().setImageResource(videoPlayer.isIfCurrentIsFullscreen()
                    ? videoPlayer.getShrinkImageRes() : videoPlayer.getEnlargeImageRes());
            isLand = 0;
        }
    }

    public void releaseListener() {
    }
}
