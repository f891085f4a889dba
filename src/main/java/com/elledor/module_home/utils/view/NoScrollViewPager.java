/*
 * A ViewPager whose touch handling can be switched off by a flag, and whose one-argument
 * setCurrentItem can be made to jump to a page without animation.
 */
package com.elledor.module_home.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    /**
     * Defaults to true. While it is true, both touch handlers return false without reaching
     * ViewPager, so a swipe neither starts nor moves a page; touch paging works only while the
     * flag is false.
     */
    public boolean isCanScroll = true;


    public ViewPager setTouchLocked(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
        return null;
    }


    public NoScrollViewPager(Context context) {
        super(context);

    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    //拦截事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    //消费事件
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public boolean scrollAnimated = true;
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
    @Override
    public void setCurrentItem(int item) {
        // Sends the plain call through scrollAnimated, so after setHasScrollAnim(false),
        // setCurrentItem(2) jumps straight to page 2.
        super.setCurrentItem(item,scrollAnimated);
    }
    public void setHasScrollAnim(boolean hasAnim){
        scrollAnimated = hasAnim;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }


}
