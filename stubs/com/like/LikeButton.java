// Stand-in for LikeButton (com.like.LikeButton): a heart that a tap toggles between liked (filled red) and not liked (grey outline).
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A tap flips the state and tells the listener; setLiked changes the state without telling it. */
public class LikeButton extends View implements View.OnClickListener {
    private static final int LIKED_COLOR = 0xFFE53935;
    private static final int UNLIKED_COLOR = 0xFF9E9E9E;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean isLiked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        // Here attrs reach only View; this stub reads none of LikeButton's own XML attributes,
        // such as the icon or the starting liked state.
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        // No burst animation plays on a like here, unlike LikeButton, which animates the heart
        // when it turns liked.
        setLiked(!isLiked);
        if (likeListener != null) {
            if (isLiked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    public void setLiked(Boolean status) {
        isLiked = status;
        invalidate();
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) * 0.9f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - s) / 2f;
        heart.reset();
        heart.moveTo(cx, top + s * 0.3f);
        heart.cubicTo(cx, top, cx - s / 2, top, cx - s / 2, top + s * 0.3f);
        heart.cubicTo(cx - s / 2, top + s * 0.6f, cx, top + s * 0.8f, cx, top + s);
        heart.cubicTo(cx, top + s * 0.8f, cx + s / 2, top + s * 0.6f, cx + s / 2, top + s * 0.3f);
        heart.cubicTo(cx + s / 2, top, cx, top, cx, top + s * 0.3f);
        heart.close();
        paint.setStyle(isLiked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(isLiked ? LIKED_COLOR : UNLIKED_COLOR);
        canvas.drawPath(heart, paint);
    }
}
