package com.elledor.webtv.commonlib.utils.view.video.emptyvideo;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A player with no controls on it: the page closes by tap or swipe.
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {

    /**
     * fullFlag is passed to the parent unchanged.
     */
    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every state change ends with all widgets hidden, so no control stays visible in any state.
     */
    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        hideAllWidget();
    }

    /** A tap shows no controls. */
    @Override
    protected void onClickUiToggle() {
    }
}
