/*
 * Custom slider of evenly spaced stops for picking a font size: a gray track with a dot for each
 * stop and a larger round thumb. onMeasure sets the size, the gap between stops and the thumb's
 * place from position. Touches drag the thumb freely, and on release updatePosition snaps it to
 * the nearest stop, stores position and tells the listener. Changes to smallNum take effect at the
 * next measure, the only place stepWidth is derived.
 */
package com.elledor.webtv.module_news.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.elledor.cloud.webtv.module_news.R;

public class FontSizeSeekBarView extends View {

    public FontSizeSeekBarView(Context context) {
        this(context, null);
    }

    public FontSizeSeekBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontSizeSeekBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    public Context context;
    public int viewWidth;//View宽
    public int viewHeight;//View高
    /**
     * 画笔.
     */
    public Paint paint;
    // 画笔的颜色
    public int grayColor;
    public int baseColor;
    /**
     * padding is also the thumb radius, so a thumb at either end stays inside the view.
     */
    public final int dotRadius = 12;
    public final int padding = 23;
    public int thumbX = padding;
    public int smallNum = 5;
    public int position = 0;
    public int stepWidth = 1;
    public FontSizeSeekBarChangeListener changeListener;

    private void initPaint() {
        paint = new Paint();
        // 画笔宽
        paint.setStrokeWidth(2);
        // 抗锯齿
        paint.setAntiAlias(true);
        // 填充
        paint.setStyle(Paint.Style.FILL);
        grayColor = ContextCompat.getColor(context, R.color.global_gray_lv2);
        baseColor = ContextCompat.getColor(context, R.color.global_base);
    }


    private void setNowX(int x) {
        // During a drag the thumb follows the finger but stays between the two end stops.
        if (x < padding) {
            thumbX = padding;
        } else if (x > viewWidth - padding) {
            thumbX = viewWidth - padding;
        } else {
            thumbX = x;
        }
    }

    public int getPosition(){
        return position;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(grayColor);
        canvas.drawLine(padding, viewHeight/2, viewWidth - padding, viewHeight/2, paint);
        for (int i = 0; i < smallNum; i++) {
            canvas.drawCircle(padding + i * stepWidth, viewHeight/2, dotRadius, paint);
        }

        paint.setColor(baseColor);
        canvas.drawCircle(thumbX, viewHeight/2, padding, paint);
    }

    // 1 处理wrap_content
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec); // 对于父容器的限制
        int widthSize = MeasureSpec.getSize(widthMeasureSpec); // 对于父容器的限制
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            // 明确指定组件的具体尺寸，以这个尺寸为准。
            viewWidth = widthSize;
        } else {
            // 非EXACTLY时使用默认大小
            viewWidth = 400;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        } else {
            viewHeight = 80;
        }
        // This is integer division. With the default 400px width and five stops, (400 - 46) / 4 =
        // 88, so the last dot lands at 375, two pixels short of the track end at 377.
        stepWidth = (viewWidth - 2 * padding) / (smallNum - 1);
        // Recomputes the thumb's place, because a setPosition call before the first measure used
        // stepWidth 1.
        thumbX = padding + position * stepWidth;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setNowX((int) event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                setNowX((int) event.getX());
                break;
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                updatePosition(x);
                break;
        }
        //更新，重绘
        invalidate();
        // Claiming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }

    private void updatePosition(int x){
        // 刻度从padding处开始
        int offset = x - padding;
        int nearPoint = offset / stepWidth;
        int delta = offset - nearPoint * stepWidth;
        // Rounds to the nearest stop. With stepWidth 88, x 150 gives offset 127, nearPoint 1 and
        // delta 39, which is less than 44, so position is 1 and the thumb goes to 111.
        position = delta < stepWidth / 2 ? nearPoint : (nearPoint + 1);
        // Keeps touches past either end on the first or last stop.
        position = Math.max(0, Math.min(position, smallNum - 1));
        thumbX = padding + position * stepWidth;
        //按下并且抬起时，需要通知进度改变了
        if (changeListener != null) {
            changeListener.onProgressChanged(position);
        }
    }

    public void setFontSizeSeekBarChangeListener(FontSizeSeekBarChangeListener listener) {
        this.changeListener = listener;
    }

    public void setPosition(int position){
        this.position = position;
        thumbX = padding + this.position * stepWidth;
        invalidate();
    }


    public void setSmallNum(int num) {
        // Requiring at least two stops keeps smallNum - 1 in onMeasure from being zero.
        this.smallNum = Math.max(2, num);
    }

    public interface FontSizeSeekBarChangeListener {
        /**
         * 当进度发生改变的时候调用。
         *
         * @param position
         */
        void onProgressChanged(int position);
    }

}
