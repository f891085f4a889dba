/*
 * Inflates a news bottom panel (title, scrollable content, page number, date, scan, source and
 * author texts, plus a nested bao_layout) and lets the user drag it up and down. setContent sets
 * the text and blocks touches. On the next global layout it records the panel's bounds, pushing
 * the resting position down when the content is tall; 800 ms later it moves the panel there and
 * re-enables dragging. dispatchTouchEvent then shifts the panel vertically, clamped between
 * minBottom and originalBottom, which only setContent fills in.
 */
package com.elledor.webtv.module_news.utils.view.bottomview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elledor.cloud.webtv.module_news.R;

public class TestBottomLayout extends LinearLayout {

    public final String tag = "BottomLayout";

    /**
     * 原始位置布局的top值
     */
    public int originalTop = 0;

    /**
     * 原始位置布局的bottom
     */
    public int originalBottom = 0;

    /**
     * 收起后底部布局的最小值
     */
    public int minBottom;

    /**
     * 页码
     */
    public TextView pageNumText;
    public TextView titleText;

    /**
     * 标题布局
     */
    public LinearLayout titleLayout;

    public TextView contentText;

    /**
     * 底部布局
     */
    public View rootView;

    /**
     * 上一次触摸的位置
     */
    public float lastRawY = 0, lastRawX = 0;

    /**
     * Pixels of content height left out of the downward shift in setContent; unlike the 100 dp
     * threshold, it is not scaled by density.
     */
    public final int collapseOffset = 200;

    /**
     * Nested layout that setContent places at the shifted bounds first and then, after the delay,
     * back at the top of its parent.
     */
    public LinearLayout baoLayout;
    public int baoBottom;
    public int baoTop;

    /**
     * 内容更新标志位，true表示内容已更新，需要在下次布局时重新计算位置
     */
    public boolean pendingLayout = false;

    public int screenWidth = 0, contentHeight = 0;
    public int left, top, right, bottom;
    public int  unusedCounter = 0;

    /**
     * 控制scroll
     */
    public boolean draggable = true;

    public Context hostContext;
    public TextView dateText;
    public TextView scanText;
    public TextView sourceText;
    public TextView authorText;
    /**
     * Most recent delayed repositioning task, kept so a later setContent can cancel it.
     */
    public Runnable hideTask;

    /**
     * Screen metrics are read on the first touch rather than at construction, and this flag limits
     * that to once.
     */
    public boolean needInit = true;

    public DisplayMetrics displayMetrics;


    public TestBottomLayout(Context context) {
        super(context);
        initViews(context, null);
    }

    public TestBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public TestBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(needInit) {
            displayMetrics = getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;

            Rect outRect = new Rect();
            // hostContext must be an Activity here; any other context makes this cast throw on the
            // first touch.
            Window window = ((Activity) hostContext).getWindow();
            int statusBarHeight = outRect.top;

            View contentView = window.findViewById(Window.ID_ANDROID_CONTENT);
            int titleBarHeight = contentView.getTop() - statusBarHeight;

            // statusBarHeight cancels out, so this is heightPixels minus contentView.getTop(); for
            // example 2340 - 0 = 2340.
            int realContentHeight = displayMetrics.heightPixels - (statusBarHeight + titleBarHeight);
            contentHeight = realContentHeight;
            needInit = false;
        }


        // While setContent's layout is pending, every event is consumed here without reaching
        // super, so child views, including the scrollable content, get no touches either.
        if( !draggable ) {
            return true;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = ev.getRawX();
                lastRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_UP:

                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous event, not from ACTION_DOWN, because
                // lastRawX and lastRawY are refreshed after every move.
                float dx = ev.getRawX() - lastRawX;
                float dy = ev.getRawY() - lastRawY;
                left = (int) (getLeft() + dx);
                top = (int) (getTop() + dy);
                right = (int) (getRight() + dx);
                bottom = (int) (getBottom() + dy);

                if (left < 0) {
                    left = 0;
                    right = left + getWidth();
                }

                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - getWidth();
                }

                if (top < 0) {
                    top = 0;
                    bottom = top + getHeight();
                }

                // Bottom may not go below originalBottom (the resting position) or above minBottom
                // (the unshifted bottom), and top moves with it to keep the height; with minBottom
                // 1000 and originalBottom 1300, a move to 1350 lands at 1300 and one to 950 lands
                // at 1000.
                if (bottom > originalBottom) {
                    bottom = originalBottom;
                    top = bottom - getHeight();
                }

                // This check runs last, so minBottom wins when it exceeds originalBottom, which
                // happens when content height is over the threshold but under collapseOffset.
                if (bottom < minBottom) {
                    bottom = minBottom;
                    top = bottom - getHeight();
                }

                // 只修改垂直位置，水平位置保持不变
                layout(getLeft(), top, getRight(), bottom);

                lastRawX = ev.getRawX();
                lastRawY = ev.getRawY();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Null or empty text sets the view to GONE so it takes no space, and other text shows it
     * again; setData, setScan and setSource follow the same rule.
     */
    public void setAuthor(String text) {
        if (text == null || text.length() == 0) {
            authorText.setVisibility(GONE);
            return;
        }
        authorText.setVisibility(VISIBLE);
        authorText.setText(text);
    }

    public void setContent(String text) {
        // Set before the text changes so the listener below acts on the layout pass that follows.
        pendingLayout = true;
        contentText.setText(text);
        // Cancelling the earlier delayed task stops it from re-enabling dragging before this
        // content's bounds are ready.
        titleText.removeCallbacks(hideTask);
        draggable = false;

        // Each call adds another listener, but all of them test the shared pendingLayout flag, so
        // only the first to run after a change recomputes the bounds.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (pendingLayout) {
                    pendingLayout = false;
                    // 获得设置文字后的高度
                    int contentTextHeight = contentText.getHeight();
                    // Bounds are read after the new text has been laid out; minBottom keeps the
                    // unshifted bottom as the highest point the panel can be dragged to.
                    originalTop = getTop();
                    baoTop = baoLayout.getTop();
                    originalBottom = getBottom();
                    baoBottom = baoLayout.getBottom();
                    minBottom = getBottom();

                    // The threshold compares pixel height against dpToPx(100), so on a density-3
                    // screen it is 300 px, i.e. 100 dp.
                    if (contentTextHeight > dpToPx(hostContext, 100)) {
                        // 内容高度超过阈值，初始化的距离须有所修改
                        originalTop = getTop() + (contentText.getHeight() - collapseOffset);
                        // Example: content 500 px tall shifts every bound down by 500 - 200 = 300
                        // px.
                        originalBottom = getBottom() + (contentText.getHeight() - collapseOffset);
                        baoTop = baoLayout.getTop() + (contentText.getHeight() - collapseOffset);
                        baoBottom = baoLayout.getBottom() + (contentText.getHeight() - collapseOffset);

                    }
                    // 将底部的高度修正
                    baoLayout.layout(
                            getLeft(),
                            baoTop,
                            getRight(),
                            baoBottom
                    );
                    // After 800 ms the panel moves to the resting bounds, bao_layout returns to
                    // the top of its parent at its current height, and dragging resumes.
                    titleText.postDelayed(hideTask = new Runnable() {
                        @Override
                        public void run() {
                            layout(getLeft(), originalTop, getRight(), originalBottom);
                            baoLayout.layout(getLeft(), 0, getRight(), baoLayout.getHeight());
                            draggable = true;
                        }
                    }, 800);

                }
            }
        });
    }

    public void setData(String text) {
        if (text == null || text.length() == 0) {
            dateText.setVisibility(GONE);
            return;
        }
        dateText.setVisibility(VISIBLE);
        dateText.setText(text);
    }

    /**
     * Unlike the metadata setters, this one never hides the page number; the text goes straight to
     * setText.
     */
    public void setPage(String text) {
        pageNumText.setText(text);
    }

    public void setScan(String text) {
        if (text == null || text.length() == 0) {
            scanText.setVisibility(GONE);
            return;
        }
        scanText.setVisibility(VISIBLE);
        scanText.setText(text);
    }

    public void setSource(String text) {
        if (text == null || text.length() == 0) {
            sourceText.setVisibility(GONE);
            return;
        }
        sourceText.setVisibility(VISIBLE);
        sourceText.setText(text);
    }

    public void setTtitle(String text) {
        this.titleText.setText(text);
    }

    /**
     * 初始化视图
     */
    private void initViews(Context context, AttributeSet attrs) {
        // 获得自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.news_bot_arr);
        String title = typedArray.getString(R.styleable.news_bot_arr_news_bot_title);
        typedArray.getString(R.styleable.news_bot_arr_news_bot_content);
        typedArray.recycle();

        LayoutInflater mInflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this layout itself, so rootView is this view and
        // each lookup searches its inflated children.
        rootView = mInflater.inflate(R.layout.news_bottom_layout2, this, true);
        titleText = rootView.findViewById(R.id.bot_title_text);
        contentText = rootView.findViewById(R.id.bot_content);
        pageNumText = rootView.findViewById(R.id.page_num);
        titleLayout = rootView.findViewById(R.id.title_layout);
        dateText = rootView.findViewById(R.id.date);
        scanText = rootView.findViewById(R.id.scan);
        sourceText = rootView.findViewById(R.id.source);
        authorText = rootView.findViewById(R.id.author);
        baoLayout = rootView.findViewById(R.id.bao_layout);
        // 可滚动
        contentText.setMovementMethod(new ScrollingMovementMethod());

        titleText.setText(title);

        hostContext = context;
    }

    /**
     * The result is truncated: 100 dp at density 2.625 is 262.5, returned as 262; pxToDp truncates
     * the same way.
     */
    public int dpToPx(Context context, int dpValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        return (int) (dpValue * density);
    }

    public int pxToDp(Context context, int pxValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        return (int) (pxValue / density);
    }
}
