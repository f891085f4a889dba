/*
 * Reports player events to the caller only as loading changes and completion. onStartPrepared
 * sends false and onPrepared sends true to onLoadingChanged, and onAutoComplete triggers
 * onComplete. The String and Object arguments of every event are ignored.
 */
package com.elledor.webtv.commonlib.utils.view.video.listener;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Adapts the player's callback interface to the two events this package uses. Only onPrepared, onStartPrepared
 * and onAutoComplete forward anything; every other method does nothing.
 */
public class SampleListener implements VideoAllCallBack {
    /**
     * Must be non-null, because onPrepared, onStartPrepared and onAutoComplete call it without checking.
     */
    public CallbackInterface callback;

    /**
     * Stores the callback as given, with no null check.
     */
    public SampleListener(CallbackInterface callback) {
        this.callback = callback;
    }

    @Override
    public void onClickSeekbar(String s, Object... objects) {

    }

    @Override
    public void onPrepared(String s, Object... objects) {
        // Sends true once the player has prepared; the activity hides its progress wheel on this
        // value.
        callback.onLoadingChanged(true);
    }

    @Override
    public void onClickStartIcon(String s, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String s, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String s, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String s, Object... objects) {

    }

    @Override
    public void onAutoComplete(String s, Object... objects) {
        // Fires only on automatic completion at the end of playback. A user stop or a play error
        // reports nothing.
        callback.onComplete();
    }

    @Override
    public void onQuitFullscreen(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String s, Object... objects) {

    }

    /**
     * Errors are not forwarded, so the callback receives nothing when playback fails.
     */
    @Override
    public void onPlayError(String s, Object... objects) {

    }

    @Override
    public void onClickBlank(String s, Object... objects) {

    }

    @Override
    public void onStartPrepared(String s, Object... objects) {
        // Forwards onLoadingChanged(false), pairing with onPrepared.
        callback.onLoadingChanged(false);
    }

    @Override
    public void onEnterSmallWidget(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String s, Object... objects) {

    }

    @Override
    public void onClickResume(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickStop(String s, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickStartError(String s, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String s, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String s, Object... objects) {

    }

    /**
     * Implemented by the caller. onLoadingChanged receives false when preparation starts and true
     * when it ends, and onComplete runs after automatic completion.
     */
    public interface CallbackInterface {
        public void onLoadingChanged(boolean isLoading);

        public void onComplete();
    }
}
