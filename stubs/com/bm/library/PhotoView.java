// Stand-in for PhotoView (com.bm.library.PhotoView): an ImageView that, once enabled, zooms with two fingers or a double tap and pans while zoomed.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The zoom is the view's own scale about its centre, the pan its translation, kept so the image
 * edge never leaves the view edge. Gestures are read in the parent's coordinates. At the edge of
 * a pan the parent (e.g. a ViewPager) may take the touch over.
 */
public class PhotoView extends ImageView {
    private static final float DOUBLE_TAP_SCALE = 2f;

    private boolean isEnable;
    private float mMaxScale = 2.5f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zoom is about the view's centre, not the fingers' focus as in the library.
                zoomTo(getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The jump is immediate; the library animates its double-tap zoom.
                zoomTo(getScaleX() > 1f ? 1f : Math.min(DOUBLE_TAP_SCALE, mMaxScale));
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                float tx = clamp(getTranslationX() - dx, getWidth());
                setTranslationY(clamp(getTranslationY() - dy, getHeight()));
                boolean atEdge = tx == getTranslationX() && dx != 0;
                setTranslationX(tx);
                getParent().requestDisallowInterceptTouchEvent(getScaleX() > 1f && !atEdge);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    public void enable() {
        isEnable = true;
    }

    public void disenable() {
        isEnable = false;
        zoomTo(1f);
    }

    public void setMaxScale(float maxScale) {
        mMaxScale = maxScale;
    }

    private void zoomTo(float scale) {
        scale = Math.max(1f, Math.min(scale, mMaxScale));
        setScaleX(scale);
        setScaleY(scale);
        setTranslationX(clamp(getTranslationX(), getWidth()));
        setTranslationY(clamp(getTranslationY(), getHeight()));
    }

    private float clamp(float translation, int size) {
        float max = (getScaleX() - 1f) * size / 2f;
        return Math.max(-max, Math.min(translation, max));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnable) {
            return super.onTouchEvent(event);
        }
        MotionEvent inParent = MotionEvent.obtain(event);
        inParent.transform(getMatrix());
        scaleDetector.onTouchEvent(inParent);
        gestureDetector.onTouchEvent(inParent);
        inParent.recycle();
        if (event.getPointerCount() > 1) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
