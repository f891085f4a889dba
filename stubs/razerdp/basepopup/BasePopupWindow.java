// Stand-in for BasePopup 1.x (razerdp.basepopup.BasePopupWindow): a full-screen android.widget.PopupWindow with show/exit animations on one inner view.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

/**
 * The subclass gives the content view, the view that is animated and the view whose click
 * dismisses; they are asked for in the constructor. Back dismisses with the exit animation.
 */
public abstract class BasePopupWindow implements PopupWindow.OnDismissListener {
    private final Activity mContext;
    private final View mPopupView;
    private final View mAnimaView;
    private final HostWindow mPopupWindow;
    private final Animation mShowAnimation;
    private final Animation mExitAnimation;
    private boolean mBackPressEnable = true;
    private boolean mExiting;

    public BasePopupWindow(Activity context) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();
        mPopupWindow = new HostWindow(mPopupView);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(0);
        mPopupWindow.setOnDismissListener(this);
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(v -> dismiss());
            if (mAnimaView != null) {
                mAnimaView.setOnClickListener(v -> { });
            }
        }
        mShowAnimation = initShowAnimation();
        mExitAnimation = initExitAnimation();
    }

    public abstract View onCreatePopupView();

    public abstract View initAnimaView();

    public abstract View getClickToDismissView();

    public abstract Animation initShowAnimation();

    public Animation initExitAnimation() {
        return null;
    }

    public void showPopupWindow() {
        mExiting = false;
        mPopupWindow.showAtLocation((View) mContext.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        if (mShowAnimation != null && mAnimaView != null) {
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(mShowAnimation);
        }
    }

    public void dismiss() {
        if (!mPopupWindow.isShowing() || mExiting) {
            return;
        }
        if (mExitAnimation == null || mAnimaView == null) {
            mPopupWindow.close();
            return;
        }
        mExiting = true;
        mExitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mPopupView.post(mPopupWindow::close);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mAnimaView.clearAnimation();
        mAnimaView.startAnimation(mExitAnimation);
    }

    @Override
    public void onDismiss() {
        mExiting = false;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
    }

    public Context getContext() {
        return mContext;
    }

    public View getPopupWindowView() {
        return mPopupView;
    }

    public View findViewById(int id) {
        return mPopupView == null ? null : mPopupView.findViewById(id);
    }

    /** Grows from nothing to full size about the view's centre. */
    protected Animation getDefaultScaleAnimation() {
        Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        return animation;
    }

    /** Moves vertically from start to end pixels. */
    protected Animation getTranslateAnimation(int start, int end, int durationMillis) {
        Animation animation = new TranslateAnimation(0, 0, start, end);
        animation.setDuration(durationMillis);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        return animation;
    }

    /** Back and outside touches reach PopupWindow.dismiss(); they go through the animated dismiss. */
    private class HostWindow extends PopupWindow {
        HostWindow(View contentView) {
            super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        @Override
        public void dismiss() {
            if (mBackPressEnable) {
                BasePopupWindow.this.dismiss();
            }
        }

        void close() {
            super.dismiss();
        }
    }
}
