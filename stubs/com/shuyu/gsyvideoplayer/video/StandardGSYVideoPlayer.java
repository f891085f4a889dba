// Stand-in for GSYVideoPlayer's standard player (video decoding is not rebuilt): the start button plays,
// pauses and resumes; a tap on the picture shows or hides the buttons; on mobile data it asks first, as the
// library does, and without a network it says so.
package com.shuyu.gsyvideoplayer.video;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    protected boolean mNeedShowWifiTip = true;
    private boolean mWidgetsHidden;
    /** While it plays, the buttons hide themselves after a while. */
    private final Runnable dismissControls = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            hideAllWidget();
        }
    };

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void clickStartIcon() {
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
            }
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            if (!mUrl.startsWith("file") && !mUrl.startsWith("/") && !NetworkUtils.isWifiConnected(getContext()) && mNeedShowWifiTip) {
                showWifiDialog();
            } else {
                startButtonLogic();
            }
        }
    }

    protected void startButtonLogic() {
        if (mVideoAllCallBack != null) {
            if (mCurrentState == CURRENT_STATE_ERROR) {
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            }
        }
        prepareVideo();
    }

    protected void showWifiDialog() {
        if (!NetworkUtils.isAvailable(getContext())) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        new AlertDialog.Builder(getContext())
                .setMessage(getResources().getString(R.string.tips_not_wifi))
                .setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), (dialog, which) -> {
                    dialog.dismiss();
                    startButtonLogic();
                })
                .setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    @Override
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mWidgetsHidden = false;
        removeCallbacks(dismissControls);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    private void showWidgets(boolean thumb, int startIcon) {
        mThumbImageViewLayout.setVisibility(thumb ? VISIBLE : INVISIBLE);
        mStartButton.setVisibility(startIcon == 0 ? INVISIBLE : VISIBLE);
        if (startIcon != 0) {
            mStartButton.setImageResource(startIcon);
        }
        mFullscreenButton.setVisibility(VISIBLE);
        if (mIfCurrentIsFullscreen) {
            mBackButton.setVisibility(VISIBLE);
        }
    }

    protected void changeUiToNormal() {
        showWidgets(true, android.R.drawable.ic_media_play);
    }

    protected void changeUiToPreparingShow() {
        // A start icon of 0 hides the start button, so nothing shows over the thumb while
        // preparing; the library shows a loading view here.
        showWidgets(true, 0);
    }

    protected void changeUiToPlayingShow() {
        showWidgets(false, android.R.drawable.ic_media_pause);
        postDelayed(dismissControls, 2500);
    }

    protected void changeUiToPauseShow() {
        showWidgets(false, android.R.drawable.ic_media_play);
    }

    protected void changeUiToCompleteShow() {
        showWidgets(true, android.R.drawable.ic_media_play);
    }

    protected void changeUiToError() {
        showWidgets(true, android.R.drawable.ic_media_play);
    }

    protected void hideAllWidget() {
        mWidgetsHidden = true;
        mStartButton.setVisibility(INVISIBLE);
        mFullscreenButton.setVisibility(INVISIBLE);
        if (mIfCurrentIsFullscreen) {
            mBackButton.setVisibility(INVISIBLE);
        }
    }

    /** No drag on the picture is followed (no seeking, volume or brightness), so nothing is left to finish. */
    @Override
    protected void touchSurfaceUp() {
    }

    /** While it plays or pauses, shows the buttons, or hides them when shown. */
    @Override
    protected void onClickUiToggle() {
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE) {
            return;
        }
        if (mWidgetsHidden) {
            setStateAndUi(mCurrentState);
        } else {
            hideAllWidget();
        }
    }
}
