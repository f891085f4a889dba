/*
 * Wraps the player in a frame that takes over a downward drag. Interception decides when a drag
 * starts; from then on touch handling moves every child down with the finger and reports the
 * distance. On release it either reports a finished swipe or puts the children back and reports a
 * reset, and the listener decides what those mean. Both methods share the recorded start point and
 * the dragging flag.
 */
package com.elledor.webtv.commonlib.utils.view.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds the player; a downward drag moves it with the finger, and letting go past a quarter of the
 * height closes the page, short of that it springs back.
 */
public class VideoGestureView extends FrameLayout {

    public interface OnSwipeListener {
        /** the finger is dragDistance px below where it went down */
        void onSwipe(float dragDistance);

        void onSwipeFinished();

        void onSwipeReset();
    }

    private OnSwipeListener listener;
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;

    public VideoGestureView(Context context) {
        this(context, null);
    }

    public VideoGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                // A drag starts only once the finger has gone down more than the touch slop and
                // more down than sideways, e.g. with slop 16, 20 px down and 5 px across starts
                // it, 20 down and 30 across does not.
                if (dy > touchSlop && dy > Math.abs(ev.getRawX() - downX)) {
                    dragging = true;
                }
                break;
        }
        // Returning true takes the rest of the gesture away from the child player.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getRawY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped at zero so moving back up never lifts the children above their place,
                // and the listener never sees a negative distance.
                float move = Math.max(dy, 0);
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setTranslationY(move);
                }
                if (listener != null) {
                    listener.onSwipe(move);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Finishing needs a real release past a quarter of the height, e.g. more than 200
                // px in an 800 px view; a cancel always springs back, and after a finish the
                // children keep their offset.
                if (dy > getHeight() / 4f && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (listener != null) {
                        listener.onSwipeFinished();
                    }
                } else {
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).setTranslationY(0);
                    }
                    if (listener != null) {
                        listener.onSwipeReset();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
