/*
 * Standard GSY player that reports whether its controls are on screen through a StateListener. It
 * passes true after preparing, pause and touch-release UI changes, and false once every widget is
 * hidden. Each callback runs after the superclass work, inside a try block, so a missing listener
 * only prints a stack trace.
 */
package com.elledor.webtv.commonlib.utils.view.video.player;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MoreRouterVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * Stays null until setListener is called; until then every notification fails and is printed,
     * not thrown.
     */
    public StateListener stateListener;

    public MoreRouterVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MoreRouterVideoPlayer(Context context) {
        super(context);
    }

    public MoreRouterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        try {
            stateListener.onPlayStateChanged(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void touchSurfaceUp() {
        super.touchSurfaceUp();
        try {
            stateListener.onPlayStateChanged(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        try {
            stateListener.onPlayStateChanged(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        try {
            // Hiding all widgets is the one transition reported as false.
            stateListener.onPlayStateChanged(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setListener(StateListener listener) {
        this.stateListener = listener;
    }

    /**
     * 播放器控件状态变化的回调
     */
    public interface StateListener {
        void onPlayStateChanged(boolean b);
    }
}
