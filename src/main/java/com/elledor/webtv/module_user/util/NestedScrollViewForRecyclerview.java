/*
 * Scrolls its own content while the finger moves up the screen, by the distance moved, before any
 * child sees the move. This continues until the first child's bottom edge is in view, and every
 * other touch goes to the normal handling.
 */
package com.elledor.webtv.module_user.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class NestedScrollViewForRecyclerview extends  NestedScrollView{
    public NestedScrollViewForRecyclerview(Context context) {
        super(context);
    }

    public NestedScrollViewForRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollViewForRecyclerview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Y of the last down event or of the last upward move handled here; downward moves do not
     * update it.
     */
    public float lastTouchY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() < lastTouchY) { // Scrolling down
                    int dy = (int) (lastTouchY - event.getY());
                    lastTouchY = event.getY();

                    View child = getChildAt(0);
                    // Consumes the move only while content remains below the visible area. For
                    // example, with a child 2000 tall, scrollY 1200 and a height of 800, 2000 >
                    // 2000 is false and the event goes on to super.
                    if (child != null && child.getMeasuredHeight() > getScrollY() + getHeight()) {
                        smoothScrollBy(0, dy);
                        return true;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
