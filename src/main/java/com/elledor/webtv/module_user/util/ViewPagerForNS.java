package com.elledor.webtv.module_user.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for use inside a NestedScrollView: with a wrap_content height it takes the height of its
 * tallest page, as the scroll view gives it no height of its own.
 */
public class ViewPagerForNS extends ViewPager {
    public ViewPagerForNS(Context context) {
        super(context);
    }

    public ViewPagerForNS(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a height that is not EXACTLY is replaced; a fixed height, or match_parent in a
        // bounded parent, is kept as given.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each page is measured with no height limit so it reports its full height: pages
                // of 300 and 520 px give the pager 520. Only pages already added as children
                // count.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
