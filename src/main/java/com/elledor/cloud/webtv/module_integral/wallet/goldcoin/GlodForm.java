/*
 * Custom view that draws a line chart of integer values: a Y axis with evenly spaced value labels,
 * horizontal grid lines, X labels taken from times, one dot per value joined by a line, and a
 * gradient fill under that line. Callers set values and times, then call redraw. Every onDraw
 * first computes the label step from the largest value, then the axis positions from the view size
 * and label width, then the point coordinates, and only then paints. textPaint is shared by the
 * axis, grid, label and line steps, each setting its own color, width and style, and linePath is
 * built in computePoints and extended by drawFill, so the draw order matters.
 */
package com.elledor.cloud.webtv.module_integral.wallet.goldcoin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

public class GlodForm extends View {
    public final int lineColor = 0xffE53935;
    public final int textColor = 0xff1d1d1d;
    public final int gridColor = 0x427c7c7c;

    public Paint textPaint = new Paint();
    public Paint fillPaint = new Paint();
    public Path linePath = new Path();

    /**
     * Y labels show rowCount steps starting at 0, while grid lines sit at rows 1 to rowCount above
     * the bottom axis.
     */
    public int rowCount = 4; // 坐标轴4等份
    public String[] times;
    public float textSize; // 文本大小
    /**
     * Half of the font's top plus bottom metrics; subtracting it from a y puts the text's vertical
     * centre on that y.
     */
    public float textBaseline;
    public int[] values;
    /**
     * Value represented by one row height; 0 means no value is above 0 and everything is drawn on
     * the bottom axis.
     */
    public int valueStep;
    public Point[] points;

    // Positions
    public int viewWidth;
    public int viewHeight;
    public int rowHeight; // 每行距离
    public int columnWidth; // 每列距离，等分

    /**
     * Pixel bounds of the plot area, recomputed on every draw by layoutAxes.
     */
    public int axisX;
    public int bottomY;
    public int rightX;
    public int topY;

    public GlodForm(Context context) {
        this(context, null);
    }

    public GlodForm(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlodForm(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        initPaints();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = measureSize(widthMeasureSpec, 400);
        viewHeight = measureSize(heightMeasureSpec, 250);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * EXACTLY specs return their size; any other mode ignores the spec size and uses the larger of
     * the suggested minimum width and the default (400 wide or 250 high).
     */
    private int measureSize(int measureSpec, int defaultSize) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            return specSize;
        } else {
            return Math.max(getSuggestedMinimumWidth(), defaultSize);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // computeMaxValue must run first because layoutAxes sizes the Y label gutter from
        // valueStep, and computePoints needs the axis and row sizes from layoutAxes.
        computeMaxValue();
        layoutAxes(); // 确定坐标点
        computePoints(); // 确定数据点

        drawYLabels(canvas); // y轴留白,绘制y轴刻度标签
        drawAxes(canvas); // 画坐标轴
        drawGrid(canvas); // 画表格线,也就是画x轴平行线
        drawXLabels(canvas); // 画X轴刻度标签
        drawPoints(canvas); // 画数据点和折线图
        drawFill(canvas); // 填充折线下部分
    }

    private void initPaints() {

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        textPaint.setStrokeWidth(2);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textBaseline = fontMetrics.bottom / 2 + fontMetrics.top / 2;
    }

    // 画Y轴刻度标签
    private void drawYLabels(Canvas canvas) {
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // With a zero step only a single 0 label is drawn at the bottom axis.
        if (valueStep == 0) {
            // 只画y轴的0刻度
            String labelText = String.valueOf(0);
            canvas.drawText(labelText, axisX - 3, bottomY - textBaseline, textPaint);
        } else {
            for (int i = 0; i < rowCount; i++) {
                String labelText = String.valueOf(valueStep * i);
                canvas.drawText(labelText, axisX - 5, bottomY - rowHeight * i - textBaseline, textPaint);
            }
        }
    }

    // 画X轴刻度标签
    private void drawXLabels(Canvas canvas) {
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < times.length; i++) {
            String labelText = times[i];
            // Each label is centred in its column at the same x as the matching data point, 30 px
            // below the bottom axis.
            canvas.drawText(labelText, axisX + columnWidth * i + columnWidth / 2, bottomY - textBaseline + 30, textPaint);
        }
    }

    // 画表格线,也就是画x轴平行线
    private void drawGrid(Canvas canvas) {
        textPaint.setColor(gridColor);
        textPaint.setStrokeWidth(2);
        for (int i = 0; i < rowCount; i++) {
            // Row 0 is the X axis itself, so grid lines start one row up.
            canvas.drawLine(axisX, bottomY - rowHeight * (i + 1), rightX, bottomY - rowHeight * (i + 1), textPaint);
        }
    }

    // 画坐标轴
    private void drawAxes(Canvas canvas) {
        textPaint.setColor(lineColor);
        textPaint.setStrokeWidth(3);
        // The vertical axis extends 5 px above topY.
        canvas.drawLine(axisX, topY - 5, axisX, bottomY, textPaint); // 第一条竖线
        canvas.drawLine(axisX, bottomY, rightX, bottomY, textPaint); // 平线
    }

    // 画表格和折线的位置
    private void layoutAxes() {
        // The gutter is as wide as the highest Y label (valueStep times rowCount minus 1) plus 20
        // px; for a step of 10 that label is 30.
        int yAxisLabelWidth = (int) textPaint.measureText(String.valueOf(valueStep * (rowCount - 1))) + 20;
        axisX = yAxisLabelWidth;
        rightX = viewWidth - 36;
        topY = 44;
        bottomY = viewHeight - 75;

        // Integer division: with bottomY 175 and topY 44 the 131 px span gives rows of 32 px,
        // leaving 3 px unused at the top.
        rowHeight = (bottomY - topY) / rowCount;
        columnWidth = (viewWidth - axisX - 15) / times.length;
    }

    // 由最大值计算y轴每格的刻度值
    private void computeMaxValue() {
        // max starts at values[0], so the loop only needs indexes down to 1; values must hold at
        // least one entry.
        int max = values[0];
        // 比较找出一定范围内最大值
        for (int i = values.length - 1; i > 0; i--) {
            if (values[i] > max) max = values[i];
        }

        if (max <= 0) {//最大值不大于0时，y轴只显示0
            valueStep = 0;
        } else {
            // The step is rounded up to a multiple of 5 or 10: max 3 gives 0 then 5, max 37 gives
            // 9 then 10, max 95 gives 23 then (2 + 1) * 10 = 30.
            valueStep = max / rowCount;//y轴平分4等分
            if (valueStep < 6) {
                valueStep = 5;
            } else if (valueStep < 11) {
                valueStep = 10;
            } else {
                valueStep = ((valueStep / 10) + 1) * 10;
            }
        }
    }

    // 计算每一个点的位置
    private void computePoints() {
        for (int i = 0; i < values.length; i++) {
            if (valueStep == 0) {
                points[i] = new Point(axisX + columnWidth * i + columnWidth / 2, bottomY);//所有的点均在底部
            } else {
                // Whole rows plus a fractional part: value 37 with step 10 and 40 px rows gives 3
                // rows and 0.7 of a row, so 120 + 28 = 148 px above bottomY.
                int itemHeight = values[i] / valueStep;
                int remainPix = values[i] % valueStep;
                int remainHeight = 0;
                if (remainPix != 0) {
                    float percent = (float) remainPix / valueStep;
                    remainHeight = (int) (percent * rowHeight);
                }

                points[i] = new Point(axisX + columnWidth * i + columnWidth / 2, bottomY - (rowHeight * itemHeight + remainHeight));
            }
        }

        // The path is reset and rebuilt on each draw so old points are not kept.
        linePath.reset();
        linePath.moveTo(points[0].x, points[0].y);
        for (int i = 1; i < points.length; i++) {
            linePath.lineTo(points[i].x, points[i].y);
        }
    }

    // 画数据点和折线图
    private void drawPoints(Canvas canvas) {
        // 画点
        textPaint.setColor(lineColor);
        textPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < points.length; i++) {
            canvas.drawCircle(points[i].x, points[i].y, 6, textPaint);  //点的大小
        }

        // 画折线
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(4);
        canvas.drawPath(linePath, textPaint);
    }

    // 填充折线下部分
    private void drawFill(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);

        // Extends the already stroked line down to the bottom axis and back to the first point's
        // x, closing the area to fill; this must run after drawPoints or the stroke would include
        // these segments.
        linePath.lineTo(points[points.length - 1].x, bottomY);
        linePath.lineTo(points[0].x, bottomY);

        // 设置渐变
        int[] linearColor = {lineColor, 0x00ffffff};
        // Vertical gradient from lineColor at the top of the view to transparent at its bottom,
        // clamped beyond that.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, viewHeight, linearColor, null, Shader.TileMode.CLAMP);
        fillPaint.setShader(linearGradient);

        canvas.drawPath(linePath, fillPaint);
    }

    public void setTimes(String[] times) {
        this.times = times;
    }

    public void setValues(int[] values) {
        this.values = values;
        // points is sized here to match values; computePoints fills it on each draw.
        this.points = new Point[values.length];
    }

    /**
     * invalidate schedules onDraw, which recomputes everything from the current values and times.
     */
    public void redraw() {
        invalidate();
    }
}
