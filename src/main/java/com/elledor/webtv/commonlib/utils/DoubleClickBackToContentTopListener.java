/*
 * Turns two clicks on a view within 300 ms into a scrollToTop call on the IBackToContentTopView it
 * was built with.
 */
package com.elledor.webtv.commonlib.utils;

import android.view.View;

import androidx.annotation.NonNull;

public class DoubleClickBackToContentTopListener implements View.OnClickListener {
    public final IBackToContentTopView backToContentTopView;
    /**
     * 两次点击之间的最大点击间隔
     */
    public final long doubleClickInterval = 300;
    /**
     * 最后一次点击时间
     */
    public long lastClickTime = 0;

    public DoubleClickBackToContentTopListener(@NonNull IBackToContentTopView backToContentTopView) {
        this.backToContentTopView = backToContentTopView;
    }

    public interface IBackToContentTopView {
        /**
         * 滚动内容到顶部
         */
        void scrollToTop();
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // A quick second click does not move lastClickTime, so clicks at t, t+200 and t+250 ms
        // trigger two scrolls, while one at t+400 starts a new pair.
        if ((currentTimeMillis - lastClickTime) > doubleClickInterval) {
            lastClickTime = currentTimeMillis;
        } else {
            onDoubleClick(view);
        }
    }

    /**
     * Non-final hook, unlike onClick, so a subclass can change the double-click action.
     */
    public void onDoubleClick(View view) {
        backToContentTopView.scrollToTop();
    }
}
