package com.elledor.webtv.commonlib.utils.view.video.onlyprogressvideo;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A player that shows only its progress bar and the back and fullscreen buttons.
 */
public class OnlyProgressVideo extends StandardGSYVideoPlayer {

    /**
     * All three constructors pass straight to StandardGSYVideoPlayer, and fullFlag is forwarded
     * unchanged.
     */
    public OnlyProgressVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public OnlyProgressVideo(Context context) {
        super(context);
    }

    public OnlyProgressVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
