package com.elledor.module_home.utils.ltab;

import android.view.View;

/**
 * 缩放动画
 *
 */

public interface Animatable {
    /**
     * 实现未选中状态动画
     *
     * @param view
     * @param isFilterRepeat
     */
    void scaleDown(View view, boolean isFilterRepeat);

    /**
     * 实现选中状态动画
     *

     * @param view
     * @param isFilterRepeat
     */
    void scaleUp(View view, boolean isFilterRepeat);

    /**
     * 是否关闭放大缩小动画
     */
    boolean isScaleEnabled();

    /**
     * 实现回弹效果动画
     *
     * @param view
     * @param isFilterRepeat
     */
    void bounce(View view, boolean isFilterRepeat);


    /**
     * 实现加载动画接口
     *
     */
    void setProgress(View view, float progress);
}
