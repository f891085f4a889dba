/*
 * Draws a badge over the picture in onDraw and routes touches in onTouchEvent. A press that starts
 * inside the badge is kept by this view, and a release inside the badge goes to the delete
 * listener. Every other press falls through to ImageView's own handling, which fires the normal
 * click listener.
 */
package com.elledor.webtv.commonlib.utils.AddPictureView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * One picture of the grid, with a delete badge (a red dot with a white cross) in its top right
 * corner; a tap on the badge calls the delete listener, elsewhere the click listener.
 */
public class GridItemView extends ImageView {

    public interface OnDelButtonClickL {
        void onDelClick();
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Badge radius in pixels, set to 9 dp, so 27 px on a density-3 screen. The badge sits in a
     * square of side 2 * radius in the top right corner.
     */
    private final float radius;
    private OnDelButtonClickL delListener;
    /**
     * Set when a press begins on the badge while a listener is present. It makes the view keep the
     * gesture until the finger lifts or the gesture is cancelled.
     */
    private boolean downOnBadge;

    public GridItemView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        radius = 9 * density;
        dotPaint.setColor(Color.parseColor("#E53935"));
        crossPaint.setColor(Color.WHITE);
        crossPaint.setStrokeWidth(2 * density);
    }

    public void setOnDelClickL(OnDelButtonClickL listener) {
        this.delListener = listener;
    }

    /**
     * Tests the badge's bounding square, not the circle. With width 300 and radius 27, a touch
     * counts when x is 246 or more and y is 54 or less.
     */
    private boolean onBadge(float x, float y) {
        return x >= getWidth() - 2 * radius && y <= 2 * radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() - radius, cy = radius, d = radius / 2;
        canvas.drawCircle(cx, cy, radius, dotPaint);
        canvas.drawLine(cx - d, cy - d, cx + d, cy + d, crossPaint);
        canvas.drawLine(cx - d, cy + d, cx + d, cy - d, crossPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Without a listener the badge ignores presses, so a tap there acts as a normal
                // click.
                downOnBadge = delListener != null && onBadge(event.getX(), event.getY());
                if (downOnBadge) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (downOnBadge) {
                    downOnBadge = false;
                    // Sliding off the badge before lifting the finger drops the delete.
                    if (onBadge(event.getX(), event.getY())) {
                        delListener.onDelClick();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (downOnBadge) {
                    downOnBadge = false;
                    return true;
                }
                break;
        }
        // Move events of a badge press are consumed here; all other events go to ImageView.
        return downOnBadge || super.onTouchEvent(event);
    }
}
