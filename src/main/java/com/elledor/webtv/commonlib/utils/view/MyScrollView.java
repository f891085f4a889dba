/*
 * Forwards each scroll change of the ScrollView to a single listener, as the vertical difference
 * from the previous position. Passing null to setOnScrollListener stops the reports.
 */
package com.elledor.webtv.commonlib.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each vertical scroll step (positive when the content moves up).
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private OnScrollListener listener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // Reports a difference, not a position: scrolling from 100 to 130 reports 30, and
            // going back to 100 reports -30.
            listener.onScroll(t - oldt);
        }
    }
}
