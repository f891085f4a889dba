/*
 * Shows a list of items as square thumbnails followed by an add button, either wrapped into a grid
 * or laid out in one horizontally scrollable row, depending on the adapter's mode. Data changes go
 * through methods that change imgDataList and then call refreshViews, which adjusts the child
 * views to match and requests a layout. Measuring derives a square item size from the width,
 * column count and gap. Each layout pass places the children and asks the adapter to load every
 * image again. In scroll mode, drags past the touch slop are intercepted and scroll the content
 * within bounds computed during layout, and flings are animated through the Scroller.
 */
package com.elledor.webtv.commonlib.utils.AddPictureView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能模块:
 * 根据imageAdapter进行图片显示
 * 具备添加、删除功能
 */
public class GridImageView<T> extends ViewGroup {
    //间隙
    public int gap;
    //一行
    public int columns;
    //数据源
    public List<T> imgDataList;
    //添加按钮
    public ImageView addButton;
    //图片大小
    public int itemSize;
    /**
     * Supplies the add icon, the layout mode, image loading and click callbacks; every use except
     * setAdapter checks it for null first.
     */
    public GridImageViewAdapter<T> adapter;
    /**
     * Minimum horizontal travel, in pixels, before a drag is intercepted in scroll mode.
     */
    public int touchSlop;
    /**
     * Fling velocities in pixels per second; the maximum caps the tracker's reading and the
     * minimum decides whether a fling starts at all.
     */
    public int minFlingVelocity;
    public int maxFlingVelocity;
    /**
     * Drives fling animations; computeScroll applies its position on each frame.
     */
    public Scroller scroller;
    //模式
    public int mode = MODE_FIXED;//默认固定模式
    public static final int MODE_FIXED = 0; //固定模式
    public static final int MODE_SCROLL = 1; //可移动模式

    /**
     * X of the last handled touch event; intercepting sets it only on ACTION_DOWN, while
     * onTouchEvent also moves it on each ACTION_MOVE.
     */
    public float lastTouchX;

    /**
     * Set during single-row layout from the first child's left edge and the add button's right
     * edge; the touch and fling code clamp the scroll position to this range.
     */
    public int leftBound; //左边界
    public int rightBound; //右边界

    /**
     * Holds only the most recently created item view; each call to createItemView replaces it.
     */
    public GridItemView itemView;


    public GridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imgDataList = new ArrayList<>();
        // Default gap of 5, used directly as pixels in the size and position arithmetic.
        gap = 5;
        columns = 3;
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();

        // The add button is the first child, so refreshViews inserts item views in front of it and
        // it stays last.
        addButton = new ImageView(context);
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.onAddClick(getContext(), imgDataList);
                }
            }
        });
        addView(addButton, generateDefaultLayoutParams());

    }

    public GridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridImageView(Context context) {
        this(context, null);
    }

    public VelocityTracker velocityTracker;

    /**
     * Clears and recycles the tracker after a gesture ends, then drops the reference so
     * trackVelocity obtains a fresh one next time.
     */
    private void recycleVelocityTracker() {
        if (null != velocityTracker) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void trackVelocity(MotionEvent event) {
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    @Override
    public void computeScroll() {
        // While a fling is running, scrolls to the Scroller's current position and schedules
        // another frame, which calls this method again until the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    public List<T> getImgDataList() {
        return imgDataList;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                this.lastTouchX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the ACTION_DOWN position, because lastTouchX is not updated on
                // moves here, so the total drag since the press is compared to the slop.
                int delta = (int) (x - this.lastTouchX);

                // Only horizontal travel counts; in fixed mode the event still goes to the
                // children, so item clicks keep working.
                if (Math.abs(delta) > touchSlop) {
                    if (mode == MODE_SCROLL) {  //可移动模式才能使拦截事件
                        return true;
                    }
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mode == MODE_SCROLL) {
            layoutSingleRow(changed, l, t, r, b);
        } else {
            layoutGrid(changed, l, t, r, b);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mode == MODE_SCROLL) {
            measureSingleRow(widthMeasureSpec, heightMeasureSpec);
        } else {
            measureGrid(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event, including the first ACTION_DOWN, is fed to the tracker so the velocity is
        // available at ACTION_UP.
        trackVelocity(ev);
        final float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                this.lastTouchX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which increases the scroll offset and
                // reveals items to the right.
                int delta = (int) (lastTouchX - x);
                // Clamps instead of scrolling past either end; for example, with bounds 0 to 601
                // and a width of 300, the offset stays between 0 and 301.
                if (getScrollX() + delta < leftBound) {
                    scrollTo(leftBound, 0);
                } else if (getScrollX() + getWidth() + delta > rightBound) {
                    // When the content is no wider than the view, the right-edge case snaps back
                    // to the left bound, so the row does not scroll.
                    if (rightBound - leftBound > getWidth()) {
                        scrollTo(rightBound - getWidth(), 0);
                    } else {
                        scrollTo(leftBound, 0);
                    }
                } else {
                    scrollBy(delta, 0);
                }
                lastTouchX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                final int xVelocity = (int) velocityTracker.getXVelocity();
                if (Math.abs(xVelocity) > minFlingVelocity) {
                    // The velocity is negated because the scroll offset moves opposite to the
                    // finger; the fling is limited to the same range the drag clamps to.
                    scroller.fling(getScrollX(), 0, -xVelocity, 0, leftBound, rightBound - getWidth(), 0, 0);
                    invalidate();
                }
                recycleVelocityTracker();
                break;
        }
        return false;
    }

    /**
     * The adapter is dereferenced at once, so a null adapter throws here. The mode it returns
     * takes effect on the next measure and layout pass.
     */
    public void setAdapter(GridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
        addButton.setImageResource(adapter.getAddIconRes());
        int mode = adapter.getMode();
        this.mode = mode;
    }


    public void setGap(int dp) {
        this.gap = dp;
    }

    public void setData(List<T> datas, boolean replace) {
        if (datas == null || datas.isEmpty()) return;
        // When replacing, the caller's list is used directly, so later changes to it show up here
        // after refreshViews; otherwise the new items are appended.
        if (replace) {
            imgDataList.clear();
            imgDataList = datas;
        } else {
            imgDataList.addAll(datas);
        }
        refreshViews();
    }

    /**
     * 刷新View
     * 在所有添加、删除、修改数据后必须调用
     */
    public void refreshViews() {
        // The expected child count is the data size plus one for the add button.
        int childNum = getChildCount();
        int tempCount = imgDataList.size() + 1;
        if (childNum > tempCount) {
            // 需要删除
            removeViews(tempCount - 1, childNum - tempCount);
        } else if (childNum < tempCount) {
            // 需要添加
            for (int i = childNum; i < tempCount; i++) {
                // Inserts each new item just before the add button. For example, with one child
                // and two items, the item for position 0 goes to index 0, the item for position 1
                // goes to index 1, and the button ends at index 2. Existing item views are kept;
                // layout rebinds their images.
                addView(createItemView(i - 1), i - 1, generateDefaultLayoutParams());
            }
        }
        requestLayout();
    }

    /**
     * 清空数据源
     */
    public void clearData() {
        imgDataList.clear();
        refreshViews();
    }

    /**
     * 移除第 position 项
     *
     * @param position
     */
    public void removeItem(int position) {
        // Throws if position is outside the list, as List.remove does.
        imgDataList.remove(position);
        refreshViews();
    }

    /**
     * 创建第 position 项的 view
     */
    private GridItemView createItemView(final int position) {

        // The position is fixed when the view is created and passed unchanged to the click and
        // delete callbacks.
        itemView = new GridItemView(getContext());
        itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.onItemClick(getContext(), position, imgDataList);
                }
            }
        });
        itemView.setOnDelClickL(new GridItemView.OnDelButtonClickL() {
            @Override
            public void onDelClick() {
                // Removes by the position captured at creation, then refreshes the child views.
                imgDataList.remove(position);
                refreshViews();
            }
        });
        return itemView;
    }

    /**
     * 在列表末尾添加一项
     *
     * @param data
     */
    public void addItem(T data) {
        imgDataList.add(data);
        refreshViews();
    }

    /**
     * 在列表末尾添加多项
     *
     * @param datas
     */
    public void addItems(List<T> datas) {
        imgDataList.addAll(datas);
        refreshViews();
    }

    /**
     * 单排时测量控件大小
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    private void measureSingleRow(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int parentWidth = widthSize - getPaddingLeft() - getPaddingRight();
        // Square item size that fits columns items and their gaps across the content width. For
        // example, a width of 300 with no padding gives (300 - 5*2) / 3 = 96 after integer
        // division.
        itemSize = (parentWidth - gap * (columns - 1)) / columns;

        // The height spec is ignored; the height is one item plus vertical padding.
        int height = itemSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(widthSize, height);
    }


    /**
     * 多排时测量控件大小
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    private void measureGrid(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 计算子 view 的大小
        int parentWidth = widthSize - getPaddingLeft() - getPaddingRight();
        // One extra cell for the add button.
        int count = imgDataList.size() + 1;
        itemSize = (parentWidth - gap * (columns - 1)) / columns; //求item大小。
        int rows;
        rows = (int) Math.ceil(count * 1.0 / columns); //向上取整。
        // 计算最终大小
        int height = itemSize * rows + gap * (rows - 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(widthSize, height);
    }

    /**
     * 单排的设置
     * @param changed
     * @param l
     * @param t
     * @param r
     * @param b
     */
    private void layoutSingleRow(boolean changed, int l, int t, int r, int b) {
        // Relies on the child order kept by refreshViews: the item views come first in data order,
        // and the add button follows at index count.
        int count = imgDataList.size();

        for (int i = 0; i < count; i++) {
            ImageView itemView = (ImageView) getChildAt(i);

            if (adapter != null) {
                // Images are reloaded on every layout pass, which also rebinds reused views to
                // their current data.
                adapter.loadImage(getContext(), itemView, imgDataList.get(i));
            }
            int left = (itemSize + gap) * i + getPaddingLeft();
            int top = getPaddingTop();
            itemView.layout(left, top, left + itemSize, top + itemSize);

        }

        //处理添加项
        int left = (itemSize + gap) * count + getPaddingLeft();
        int top = getPaddingTop();
        addButton.layout(left, top, left + itemSize, top + itemSize);

        // When the list is empty, the only child is the add button, so both bounds come from it.
        leftBound = getChildAt(0).getLeft();
        rightBound = getChildAt(count).getRight();

        // After each layout the row scrolls so that the add button sits at the right edge. For
        // example, with a right bound of 601 and a width of 300, it scrolls to 301.
        if (rightBound - leftBound > getWidth()) {
            scrollTo(rightBound - getWidth(), 0);
        } else {
            scrollTo(leftBound, 0);
        }
    }

    /**
     * 多排的设置
     * @param changed
     * @param l
     * @param t
     * @param r
     * @param b
     */
    private void layoutGrid(boolean changed, int l, int t, int r, int b) {
        int count = imgDataList.size();
        int row;
        int column;
        for (int i = 0; i < count; i++) {
            ImageView itemView = (ImageView) getChildAt(i);

            if (adapter != null) {
                adapter.loadImage(getContext(), itemView, imgDataList.get(i));
            }

            // Fills the grid row by row; for example, with 3 columns, item 4 sits in row 1 and
            // column 1.
            row = i / columns; //第几行
            column = i % columns; //第几列
            int left = (itemSize + gap) * column + getPaddingLeft();
            int top = (itemSize + gap) * row + getPaddingTop();
            itemView.layout(left, top, left + itemSize, top + itemSize);
        }

        // The add button takes the next free cell. For example, after 4 items it goes to row 1 and
        // column 1, at left and top 101 when the item size is 96.
        row = count / columns;  //添加按钮的排
        column = count % columns; //添加按钮的列
        int left = (itemSize + gap) * column + getPaddingLeft();
        int top = (itemSize + gap) * row + getPaddingTop();
        addButton.layout(left, top, left + itemSize, top + itemSize);
    }


}
