/*
 * Implements Animatable with nineoldandroids scaling. scaleDown sets scale 0.75 and scaleUp sets
 * scale 1; both do nothing when isFilterRepeat is true. bounce runs only when isFilterRepeat is
 * true. isScaleEnabled always returns false, and setProgress does nothing.
 */
package com.elledor.module_home.utils.ltab;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

/*
     放大缩小动画效果
*/

public class Scale2Animater implements Animatable {
    @Override
    public void scaleDown(final View view, final boolean isFilterRepeat) {
        if (isFilterRepeat) {
            return;
        }
        ViewHelper.setScaleX(view, .75f);
        ViewHelper.setScaleY(view, .75f);
    }

    @Override
    public void scaleUp(final View view, final boolean isFilterRepeat) {
        if (isFilterRepeat) {
            return;
        }
        ViewHelper.setScaleX(view, 1f);
        ViewHelper.setScaleY(view, 1f);
    }

    @Override
    public boolean isScaleEnabled() {
        return false;
    }

    @Override
    public void bounce(View view, boolean isFilterRepeat) {
        if (!isFilterRepeat) {
            return;
        }
        final int interval = 800;
        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes share the keyframes 0.75, 1.3, 1, 1.2, 1, spread evenly over 800ms. The
        // animation starts from the scaled-down size and ends at 1, the size that scaleUp sets.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", .75f, 1.3f, 1f, 1.2f, 1f)
                , ObjectAnimator.ofFloat(view, "scaleY", .75f, 1.3f, 1f, 1.2f, 1f));
        animatorSet.setDuration(interval);
        animatorSet.start();
    }

    @Override
    public void setProgress(View view, float progress) {

    }


}
