// Stand-in for GSYVideoPlayer's base player (video decoding is not rebuilt): the thumb, start, back and
// fullscreen buttons over the plain render area, and the fullscreen copy of the player that is laid over
// the activity's content (made with the subclass's (Context, Boolean) constructor).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    public static final int FULLSCREEN_ID = View.generateViewId();

    protected ImageView mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    /**
     * It is set and copied into the fullscreen copy, but nothing in this stub reads it, so the
     * screen never turns with the device. In the library it lets the fullscreen player follow the
     * sensor.
     */
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    /** In a fullscreen copy: the player it was made from, and what it changed on the activity. */
    protected GSYBaseVideoPlayer mSmallPlayer;
    private boolean mHidActionBar;
    private boolean mSetFullscreenFlag;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(-1, -1));
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        mStartButton = button(context, android.R.drawable.ic_media_play, size * 3 / 2, Gravity.CENTER);
        mBackButton = button(context, android.R.drawable.ic_menu_revert, size, Gravity.TOP | Gravity.START);
        mFullscreenButton = button(context, getEnlargeImageRes(), size, Gravity.BOTTOM | Gravity.END);
        mBackButton.setVisibility(mIfCurrentIsFullscreen ? VISIBLE : GONE);
        mFullscreenButton.setImageResource(mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes());
        mStartButton.setOnClickListener(v -> clickStartIcon());
        mThumbImageViewLayout.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_NORMAL) {
                clickStartIcon();
            } else {
                touchSurfaceUp();
                onClickUiToggle();
            }
        });
        mTextureViewContainer.setOnClickListener(v -> {
            touchSurfaceUp();
            onClickUiToggle();
        });
        if (mIfCurrentIsFullscreen) {
            mBackButton.setOnClickListener(v -> clearFullscreenLayout());
            mFullscreenButton.setOnClickListener(v -> clearFullscreenLayout());
        }
    }

    private ImageView button(Context context, int res, int size, int gravity) {
        ImageView b = new ImageView(context);
        b.setImageResource(res);
        b.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(b, new LayoutParams(size, size, gravity));
        return b;
    }

    protected abstract void clickStartIcon();

    /** A touch on the picture has ended. */
    protected abstract void touchSurfaceUp();

    /** A tap on the picture: shows or hides the buttons. */
    protected abstract void onClickUiToggle();

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mThumbImageViewLayout.addView(view, new LayoutParams(-1, -1));
    }

    public int getEnlargeImageRes() {
        return R.drawable.video_enlarge;
    }

    public int getShrinkImageRes() {
        return R.drawable.video_shrink;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    /**
     * Lays a fullscreen copy of this player over the activity's content and hands it the playback.
     * actionBar and statusBar say whether the action bar and the status bar are hidden meanwhile.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
        full.setId(FULLSCREEN_ID);
        full.mSmallPlayer = this;
        full.mUrl = mUrl;
        full.mOriginUrl = mOriginUrl;
        full.mTitle = mTitle;
        full.mCache = mCache;
        full.mLooping = mLooping;
        full.mSpeed = mSpeed;
        full.mMapHeadData = mMapHeadData;
        full.mPlayTag = mPlayTag;
        full.mPlayPosition = mPlayPosition;
        full.mLockLand = mLockLand;
        full.mRotateViewAuto = mRotateViewAuto;
        full.mVideoAllCallBack = mVideoAllCallBack;
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                full.mHidActionBar = true;
            }
        }
        if (statusBar && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.mSetFullscreenFlag = true;
        }
        if (mLockLand) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        content.addView(full, new LayoutParams(-1, -1));
        full.setStateAndUi(mCurrentState);
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setLastListener(this);
            GSYVideoManager.instance().setListener(full);
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                // An empty View is added where the library would move its render surface into the
                // copy, so no picture shows.
                full.mTextureViewContainer.addView(new View(activity), new LayoutParams(-1, -1));
            }
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** In a fullscreen copy: removes it, gives the playback back to the player it came from. */
    protected void clearFullscreenLayout() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        Activity activity = scanForActivity(getContext());
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (activity != null) {
            if (mHidActionBar && activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            }
            if (mSetFullscreenFlag) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (mLockLand) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        if (mSmallPlayer != null) {
            if (manager.listener() == this) {
                manager.setListener(mSmallPlayer);
                manager.setLastListener(null);
            }
            mSmallPlayer.setStateAndUi(mCurrentState);
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                mSmallPlayer.mTextureViewContainer.removeAllViews();
                mSmallPlayer.mTextureViewContainer.addView(new View(getContext()), new LayoutParams(-1, -1));
            }
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, mSmallPlayer);
        }
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }
}
