/*
 * Adds spacing between the cells of a RecyclerView grid and paints it in one colour.
 * getItemOffsets splits each horizontal gap between the two neighbouring cells and adds a top gap
 * to every row except the first. onDraw fills bands above and to the right of each visible child.
 * Layout managers other than GridLayoutManager are treated as a single column.
 */
package com.elledor.webtv.commonlib.utils.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the given width (px) between the cells of a grid, drawn in the given colour.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(int spacing, int color) {
        this.spacing = spacing;
        paint.setColor(color);
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int spans = spanCount(parent);
        int column = parent.getChildAdapterPosition(view) % spans;
        // each cell gives up the same width, so the columns stay equal
        outRect.left = column * spacing / spans;
        outRect.right = spacing - (column + 1) * spacing / spans;
        // Only items in the first row, positions below spans, get no top gap.
        outRect.top = parent.getChildAdapterPosition(view) < spans ? 0 : spacing;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft() - spacing, child.getTop() - spacing, child.getRight() + spacing, child.getTop(), paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + spacing, child.getBottom(), paint);
        }
    }
}
