/*
 * Lays out at most nine child views from a NineAdapter in square cells, separated by gap pixels.
 * setAdapter builds the children and attaches their click handlers. onMeasure and onLayout both
 * derive the column count and cell size from the current child count, so they always agree on the
 * same grid.
 */
package com.elledor.webtv.commonlib.utils.view.NineGridLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Up to nine pictures: one alone at two thirds of the width, four as 2 x 2, the rest three to a row.
 */
public class NineLayout extends ViewGroup {
    public interface OnItemClickListerner {
        void onItemClick(View view, int position);
    }

    private NineAdapter adapter;
    /**
     * Read at click time, so it may be set either before or after setAdapter.
     */
    private OnItemClickListerner listener;
    private int gap;

    public NineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGap(int gap) {
        this.gap = gap;
        requestLayout();
    }

    public void setOnItemClickListerner(OnItemClickListerner listener) {
        this.listener = listener;
    }

    public void setAdapter(NineAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // Views past the ninth are never requested from the adapter.
        int count = Math.min(adapter.getCount(), 9);
        for (int i = 0; i < count; i++) {
            final int position = i;
            View child = adapter.getView(i, null);
            child.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            });
            addView(child);
        }
        requestLayout();
    }

    private int columns() {
        int n = getChildCount();
        // 1 child gives 1 column, 4 children give 2 columns (a 2 x 2 block), and any other count
        // gives 3 columns.
        return n == 1 ? 1 : n == 4 ? 2 : 3;
    }

    private int cell(int width) {
        int n = getChildCount();
        // Example: width 300 with gap 6 gives (300 - 12) / 3 = 96, while a single child takes 200.
        // Four children also use the three-column size, so their 2 x 2 block is narrower than the
        // full width.
        return n == 1 ? width * 2 / 3 : (width - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int n = getChildCount();
        int size = cell(width);
        // Ceiling division: 5 children in 3 columns make 2 rows.
        int rows = n == 0 ? 0 : (n + columns() - 1) / columns();
        for (int i = 0; i < n; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
        // Height is rows times cell size plus gaps between rows only; 2 rows of 96 with gap 6 give
        // 198, and no children give 0.
        setMeasuredDimension(width, rows == 0 ? 0 : rows * size + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = cell(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Placement is row-major: with 3 columns, child 4 sits in column 1 of row 1, so its
            // left and top are both size + gap.
            int left = (i % columns()) * (size + gap), top = (i / columns()) * (size + gap);
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }
}
