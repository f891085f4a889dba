/*
 * Keeps a view's layout height equal to the bottom edge of the window's visible display frame,
 * rechecked on every global layout pass. assistActivity only constructs an instance; the
 * registered listener holds it, so no reference needs keeping.
 */
package com.elledor.webtv.commonlib.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 布局变化时将内容高度调整为可见区域的底部
 */

public class AndroidBug5497Workaround {

    public static void assistActivity(View content) {
        new AndroidBug5497Workaround(content);
    }

    public View contentView;
    public int previousHeight;
    public ViewGroup.LayoutParams frameLayoutParams;

    public AndroidBug5497Workaround (View content) {
        if (content != null) {
            contentView = content;
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            possiblyResizeChildOfContent();
                        }
                    });
            // The listener writes heights into this same params object, so the view must already
            // have layout params when passed in.
            frameLayoutParams = contentView.getLayoutParams();
        }
    }

    private void possiblyResizeChildOfContent() {
        int height = computeUsableHeight();
        // previousHeight starts at 0, so the first pass applies the height; afterwards
        // requestLayout runs only on a change, which matters because each layout triggers this
        // listener again.
        if (height != previousHeight) {
            frameLayoutParams.height = height;
            contentView.requestLayout();
            previousHeight = height;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // bottom is a coordinate, not a height: a visible frame from 60 to 1200 yields 1200, so
        // the area above the frame stays inside the view.
        return r.bottom;
    }

}
