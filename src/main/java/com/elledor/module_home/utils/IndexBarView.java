/*
 * Draws a vertical letter index (A to Z plus "#") and reports which letter was touched. onMeasure
 * fixes viewWidth and viewHeight, then calls adjustTextSize to shrink the text until one letter
 * fits its slot. onDraw and onTouchEvent both split the padded height into equal slots, so drawing
 * and hit-testing stay aligned. A touch updates selectedIndex, notifies the listener and redraws;
 * setSelectedLetter lets the host move the highlight without a touch.
 */
package com.elledor.module_home.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 字母列表
 */

public class IndexBarView extends View {
    public Context context;
    public String[] indexLetters;// 字母
    public Paint paint;//画笔
    public int selectedIndex = 0;//被选中的索引
    public IndexBarView.IndexOnClickListener onClickListener;//触摸事件监听器
    public int viewWidth;//view的宽度
    public int viewHeight;//view的高度
    public float baseline;// 基准线
    //接口定义
    public interface IndexOnClickListener{
        public void onIndexClick(int selectedIndex,String selectedText);
    }


    public IndexBarView(Context context) {
        this(context,null);
    }

    public IndexBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IndexBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initLetters();
    }

    /**
     * 初始化字母和画笔
     */
    private void initLetters(){
        // There are 27 entries, and every slot height is the padded height divided by this length,
        // so adding letters makes each slot smaller.
        indexLetters = new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P",
                "Q","R","S","T","U","V","W","X","Y","Z","#"};
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);// 抗锯齿
        paint.setTextAlign(Paint.Align.CENTER);// 居中对齐
        paint.setStrokeCap(Paint.Cap.ROUND);// 设置圆形画笔
    }


    /**
     * 调整字体大小
     */
    private void adjustTextSize(){
        // 每一个字母的坐标范围
        Rect rect = new Rect();
        // 字母字体大小最大为14sp
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14,context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);// 设置字体大小
        paint.getTextBounds(indexLetters[0],0,1,rect);
        // 看是否需要调整字体大小
        int itemHeight = (viewHeight - getPaddingTop() - getPaddingBottom()) / indexLetters.length;// 需要平均分成26或27份
        // applyDimension returns pixels, so each step lowers the size by 1px. Only "A" is
        // measured, on the assumption that it fits the same way as the other letters.
        while(rect.height() > itemHeight // 字母(indexLetters[0])的高度放不下
                || (rect.width() + getPaddingStart() + getPaddingEnd()) > viewWidth){
            textSize--;// 每次调整1单位
            paint.setTextSize(textSize);
            paint.getTextBounds(indexLetters[0],0,1,rect);
        }

        Paint.FontMetrics metrics = paint.getFontMetrics();
        // top is negative and bottom positive, so this is the glyph centre's offset from the
        // baseline. For example, top -40 and bottom 10 give -15, and subtracting it moves the text
        // down 15px so that it sits centred in the slot.
        baseline = (metrics.top / 2 + metrics.bottom / 2);// 计算文字y方向基准线


    }

    @Override
    public void onDraw(Canvas canvas){
        // 1.初始化画笔颜色
        paint.setColor(Color.parseColor("#1D1D1D"));
        // 2.计算每个字母索引文本的高度

        int itemHeight = (viewHeight - getPaddingTop() - getPaddingBottom()) / indexLetters.length;

        for(int i = 0;i < indexLetters.length;i++){
            // 3.选择，画圆，设置背景色、文本颜色
            if(selectedIndex == i){
                paint.setColor(Color.parseColor("#E53935"));
                // The radius is the smaller of half the width and half the slot height, so the
                // circle never spills into the neighbouring slots or past the sides.
                canvas.drawCircle((viewWidth / 2),(getPaddingTop() + itemHeight * i + (itemHeight / 2)),
                        viewWidth < itemHeight?viewWidth / 2 : itemHeight / 2,paint);

                paint.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawText(indexLetters[i],viewWidth / 2,(getPaddingTop() + itemHeight * i + (itemHeight / 2) - baseline) ,paint);

                // The colour is reset here so that the letters drawn after the selected one are
                // dark again.
                paint.setColor(Color.parseColor("#1D1D1D"));
            }else{
                // 4.画文本 1.索引文本，2.x轴坐标，3.y轴坐标，4.画笔
                canvas.drawText(indexLetters[i],viewWidth / 2,(getPaddingTop() + itemHeight * i + (itemHeight / 2) - baseline) ,paint);
            }
        }
    }


    /**
     * With an UNSPECIFIED width mode the old viewWidth is kept, which starts at 0.
     */
    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        //1. View的宽度
        // 1.1提取出Mode
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // 1.2提取出Size
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        // EXACTLY：一般是设置了明确的值或者是MATCH_PARENT
        if(widthMode == MeasureSpec.EXACTLY){
            viewWidth = sizeWidth;
            // wrap_content 一般是最大字母的大小，左右内边距
        } else if(widthMode == MeasureSpec.AT_MOST){
            // 字母的大小
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14,context.getResources().getDisplayMetrics()));
            Rect rect = new Rect();
            paint.getTextBounds(indexLetters[0],0,1,rect);
            // For wrap_content, the width is the 14sp width of "A" plus horizontal padding, capped
            // at the size offered by the parent.
            viewWidth = rect.width() + getPaddingStart() + getPaddingEnd();
            viewWidth = Math.min(viewWidth,sizeWidth);// 防止字母大小超过view
        }

        //2. View高度
        // 2.1提取出Mode
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 2.2提取出Size
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        if(heightMode == MeasureSpec.EXACTLY){
            viewHeight = sizeHeight;
            // wrap_content 一般是字母大小的26或27倍
        } else {
            // 一个字母的大小
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14,context.getResources().getDisplayMetrics()));
            Rect rect = new Rect();
            paint.getTextBounds(indexLetters[0],0,1,rect);
            // The height is the 14sp height of "A" times 27 plus vertical padding. It is capped
            // only under AT_MOST, so UNSPECIFIED keeps the full value.
            viewHeight = rect.height() * indexLetters.length + getPaddingTop() + getPaddingBottom();
            if(heightMode == MeasureSpec.AT_MOST) viewHeight = Math.min(viewHeight,sizeHeight);
        }

        // This must run after both dimensions are set, because it sizes the text against viewWidth
        // and viewHeight.
        adjustTextSize();

        setMeasuredDimension(viewWidth,viewHeight);
    }

    // 根据触摸的y坐标推算选中的字母索引
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN changes the selection. Later move and up events still call the listener
        // with the unchanged index and redraw.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            int y = (int)event.getY();
            // y对应的索引位置
            int itemHeight = (viewHeight - getPaddingTop() - getPaddingBottom()) / indexLetters.length;
            int index = 0;
            if (y < (itemHeight + getPaddingTop())){
                index = 0;
                selectedIndex = index;
            }else{
                // For example, a padded height of 540 gives slots of 20. With paddingTop 10, y=55
                // gives (55-20-10)/20+1 = 2, the slot spanning 50 to 70. Points below the last
                // slot are clamped to "#".
                index = (y - itemHeight - getPaddingTop() ) / itemHeight + 1;
                selectedIndex = Math.min(index,indexLetters.length - 1);
            }
        }

        // 回调监听
        onClickListener.onIndexClick(selectedIndex,indexLetters[selectedIndex]);

        //重画
        invalidate();

        return true;
    }

    /**
     *
     * @param onClickListener 设置触摸监听事件
     */
    public void setIndexOnClickListener(IndexOnClickListener onClickListener){
        this.onClickListener = onClickListener;


    }

    /**
     * selected must be non-null, because equals is called on it. A string that is not in the list
     * leaves the selection unchanged and causes no redraw.
     */
    public void setSelectedLetter(String selected) {
        for (int i = 0; i < indexLetters.length; i++) {
            if (selected.equals(indexLetters[i])) {
                selectedIndex = i;
                invalidate();
                return;
            }
        }
    }

}
