/*
 * Loading layout that reports every finger move passing through it to one listener. It still hands
 * each event on, so the layout and its children react to touches as before.
 */
package com.elledor.webtv.module_news.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.weavey.loading.lib.LoadingLayout;

public class MyLoadingLayout extends LoadingLayout {
    public TouchEventListener touchEventListener;

    public MyLoadingLayout(Context context) {
        super(context);
    }

    public MyLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // The call is not null-checked, so setTouchEventListener must run before any drag
            // reaches this view.
            touchEventListener.onTouchMove();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setTouchEventListener(TouchEventListener touchEventListener) {
        this.touchEventListener = touchEventListener;
    }

    public interface TouchEventListener {
        void onTouchMove();
    }
}
