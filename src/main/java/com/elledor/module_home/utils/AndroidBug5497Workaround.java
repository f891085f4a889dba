/*
 * Keeps the view's height matched to the window's visible area. A global layout listener runs on
 * every layout pass and reads the visible display frame. When the frame's bottom edge differs from
 * the last value applied, it writes that edge into the view's layout params as the height and
 * requests a new layout. previousHeight starts at 0, so the first pass always applies a height.
 */
package com.elledor.module_home.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 解决软键盘遮挡输入框
 */

public class AndroidBug5497Workaround {
    public View contentView;
    public int previousHeight;
    public ViewGroup.LayoutParams layoutParams;

    public static void assist(View contentView) {
        new AndroidBug5497Workaround(contentView);
    }

    public AndroidBug5497Workaround(View contentView) {
        if (contentView != null) {
            this.contentView = contentView;
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    possiblyResizeContent();
                }
            });
            layoutParams = contentView.getLayoutParams();
        }
    }

    private void possiblyResizeContent() {
        int usableHeight = computeUsableHeight();
        if (usableHeight != previousHeight) {
            layoutParams.height = usableHeight;
            contentView.requestLayout();
            previousHeight = usableHeight;
        }
    }

    private int computeUsableHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // The bottom edge is used rather than the frame's height, so any area above the frame's
        // top is counted in the result.
        return rect.bottom;
    }
}
