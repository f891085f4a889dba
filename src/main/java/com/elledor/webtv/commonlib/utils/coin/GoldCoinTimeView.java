/*
 * Draws a square timer widget: a coin inside a grey ring whose red arc grows clockwise from twelve
 * o'clock, or, for a set time after showText, a "+text" label beside a smaller coin. start posts
 * timerRunnable on timerHandler every 1000 / progressScale ms. Each tick advances progress and
 * redraws. A full ring resets progress, calls timeout and counts numLimit down to onFinished.
 * Progress is kept in ticks, while setProgress, setMaxProgress and getProgress work in seconds and
 * scale by progressScale.
 */
package com.elledor.webtv.commonlib.utils.coin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.elledor.webtv.commonlib.R;

public class GoldCoinTimeView extends View {

    /**
     * Ticks per second, so one tick runs every 1000 / 20 = 50 ms.
     */
    public int progressScale = 20;          // 进度条刷新频率
    /**
     * Also the inset that keeps the stroke inside the view.
     */
    public int division = 15;               // 进度条线条粗细
    public int viewSize;                   // 控件尺寸

    public String text;
    public Paint textPaint;                // 绘制文本画笔
    public Paint strokePaint;              // 绘制描边的画笔

    public Bitmap coinBitmap;              // 金币
    public Bitmap coinBitmapAlt;           // 文字展示时的金币
    public float textBaseline;             // 绘制文本基线

    public Handler timerHandler;            // 记时任务属性
    public Handler uiHandler;

    public int progress;                   // 当前进度
    public int maxProgress;                // 最大进度
    public boolean textShowing;            // 文字展示
    public boolean running;                // 开始标记
    public boolean repeat;                 // 重复执行标记

    /**
     * start sets this to maxProgress / 5, e.g. 400 / 5 = 80 ticks, or 4 s at 50 ms per tick, after
     * which a non-repeating run stops.
     */
    public int remainingSeconds;           // 剩余执行次数
    /**
     * The run ends only when the decrement lands exactly on 0, so a value of 0 or less set
     * beforehand never triggers onFinished.
     */
    public int numLimit;                   // 超时次数
    public boolean enabled;                // 启用标记
    public boolean enjoin;                 // 禁止标记
    public OnTimeoutListener onTimeoutListener;
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // 判断是否继续执行
            if (running) {
                // In repeat mode the counter stays above 0, so ticks continue until stop.
                if (!repeat) {
                    remainingSeconds--;
                }
                if (remainingSeconds > 0) {
                    // This is posted before the timeout branch, so the stop() call there removes
                    // it again.
                    timerHandler.postDelayed(this, 1000 / progressScale);
                } else {
                    running = false;
                }
                progress++;
                // 重绘进度条
                invalidate();
                // The listener is called without a null check, so it must be set before the first
                // full ring, which is 400 ticks by default.
                if (progress >= maxProgress) {
                    progress = 0;
                    onTimeoutListener.timeout();
                    numLimit--;
                    if (numLimit == 0) {
                        enabled = false;
                        stop();
                        // 最终结束回调
                        onTimeoutListener.onFinished();
                    }
                }
            }
        }
    };

    public interface OnTimeoutListener {
        void timeout();

        void onFinished();
    }

    public void setOnTimeoutListener(OnTimeoutListener listener) {
        this.onTimeoutListener = listener;
    }

    public int getProgress() {
        return progress / progressScale;
    }

    public GoldCoinTimeView(Context context) {
        this(context, null);
    }

    public GoldCoinTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldCoinTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progress = 0 * progressScale;
        maxProgress = 20 * progressScale;
        textShowing = false;
        running = false;
        numLimit = 3;
        enabled = true;
        repeat = false;
        enjoin = false;
        initPaints();
    }

    private void initPaints() {
        // 绘制字体画笔
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.global_base));
        textPaint.setTextAlign(Paint.Align.LEFT);
        // 绘制金币
        coinBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.coin_get_icon);
        coinBitmapAlt = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.coin_get_icon2);
        // 绘制进度条画笔
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(division);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        timerHandler = new Handler(Looper.getMainLooper());
        uiHandler = new Handler(Looper.getMainLooper());
    }

    @SuppressLint("NewApi")
    @Override
    public void onDraw(Canvas canvas) {
        if (textShowing) {
            // The inner width (view minus stroke and 10 px per side) splits 4/7 for text and 3/7
            // for the coin. At 250 px with division 15 that is 215, so the coin gets about 92 px
            // of width, and coinWidth holds its height at the bitmap's aspect ratio.
            float coinHeight = (viewSize - division - 20) / 7.0f * 3;
            float coinWidth = coinHeight / coinBitmapAlt.getWidth() * (coinBitmapAlt.getHeight());
            // 绘制字体
            canvas.drawText(text, division / 2 + 10, viewSize / 2 - textBaseline - 2, textPaint);
            // 绘制金币
            canvas.drawBitmap(coinBitmapAlt, null, new RectF(10 + division / 2 + (viewSize - division - 20) / 7.0f * 4 - 5 + 5, viewSize / 2 - coinWidth / 2, viewSize - division / 2 - 10, viewSize / 2 + coinWidth / 2), null);
        } else {
            float circlaSize = viewSize / 2.0f;
            // 绘制图片
            float coinWidth = coinBitmap.getWidth() * circlaSize / coinBitmap.getHeight();
            float coinHeight = circlaSize;
            canvas.drawBitmap(coinBitmap, null, new RectF(viewSize / 2 - coinWidth / 2, viewSize / 2 - coinHeight / 2, viewSize / 2 + coinWidth / 2, viewSize / 2 + coinHeight / 2), null);

            // 绘制禁止
            strokePaint.setColor(0xFFE53935);
            if (enjoin) {
                // Ring radius over the square root of 2 puts both line ends on the ring at 45
                // degrees: (250 - 15) / 2 = 117 in integer maths, divided by 1.414 gives about
                // 82.7.
                float enjoinRadius = (float) ((viewSize - division) / 2 / Math.sqrt(2));
                strokePaint.setColor(0xFFE53935);
                // 绘制禁止斜线
                canvas.drawLine(viewSize / 2 - enjoinRadius, viewSize / 2 - enjoinRadius, viewSize / 2 + enjoinRadius, viewSize / 2 + enjoinRadius, strokePaint);
            }
        }
        // 绘制进度条底部背景
        strokePaint.setColor(0xffe8e8e8);
        // The oval is inset by half the stroke, which straddles the path, so the stroke stays
        // inside the view; -90 is twelve o'clock.
        canvas.drawArc(division / 2, division / 2, viewSize - division / 2, viewSize - division / 2, -90, 360, false, strokePaint);
        // 绘制进度条
        strokePaint.setColor(0xFFE53935);
        // For example, 100 of 400 ticks sweeps 90 degrees clockwise.
        canvas.drawArc(division / 2, division / 2, viewSize - division / 2, viewSize - division / 2, -90, progress / (float) maxProgress * 360, false, strokePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize;
        int heightSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            // Any mode but EXACTLY, including AT_MOST, falls back to 250 px, and the smaller side
            // wins so the view is square.
            widthSize = 250;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            heightSize = 250;
        }
        // 尺寸取小值
        viewSize = Math.min(heightSize, widthSize);
        setMeasuredDimension(viewSize, viewSize);
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setEnjoin(boolean enjoin) {
        this.enjoin = enjoin;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress * progressScale;
        // The value is clamped after scaling, so setProgress(30) gives 600 ticks, which is cut to
        // 400 at the default length.
        this.progress = Math.max(Math.min(this.progress, maxProgress), 0);
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress * progressScale;
    }

    public void setNumLimit(int numLimit) {
        this.numLimit = numLimit;
    }

    public void setDivision(int division) {
        this.division = division;
        // 设置进度条线条粗细
        strokePaint.setStrokeWidth(division);
        invalidate();
    }

    // 充满进度
    public void fillProgress() {
        stop();
        progress = maxProgress;
        invalidate();
    }

    // 重置进度
    public void resetProgress() {
        stop();
        progress = 0;
        invalidate();
    }

    public void start() {
        enjoin = false;
        // This is reset on every call, even while running, so calling start again gives a
        // non-repeating run a fresh window; only the post is guarded.
        remainingSeconds = maxProgress / 5;
        // enabled goes false when numLimit runs out, and only the constructor in this class sets
        // it true, so start then does nothing.
        if (!running && enabled) {
            running = true;
            timerHandler.postDelayed(timerRunnable, 1000 / progressScale);
        }
    }

    public void stop() {
        running = false;
        // Only timerHandler is cleared; the hide task from showText is on uiHandler, so the text
        // still disappears on time.
        timerHandler.removeCallbacksAndMessages(null);
    }

    public void showText(String text, int second) {
        // 条件过滤
        if (textShowing) {
            return;
        }
        this.text = "+" + text;
        // Before the first measure viewSize is 0, so this width is negative and the text stays at
        // size 25.
        float maxWidth = (viewSize - division - 20) / 7.0f * 4 - 5;
        int flexSize = 25;
        textPaint.setTextSize(flexSize);
        // The size grows one step at a time until the text reaches the 4/7 share, ending at or
        // just past maxWidth, about 118 px at 250 px and division 15.
        while (textPaint.measureText(this.text) < maxWidth) {
            flexSize = flexSize + 1;
            textPaint.setTextSize(flexSize);
        }
        // 计算偏移基线
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textBaseline = fontMetrics.top / 2.0f + fontMetrics.bottom / 2.0f;
        textShowing = true;
        // 定时撤消隐藏
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textShowing = false;
                invalidate();
            }
        }, second * 1000);
        // 重新绘制
        invalidate();
    }
}
