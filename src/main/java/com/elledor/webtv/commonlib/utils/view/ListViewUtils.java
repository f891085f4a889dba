package com.elledor.webtv.commonlib.utils.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

public class ListViewUtils {
    /**
     * Sets the grid's height to fit all its rows (each row as tall as its first item) plus extra
     * pixels.
     */
    public static void setGridViewHeight(int numColumns, GridView gridView, int extra) {
        ListAdapter adapter = gridView.getAdapter();
        // Without an adapter the height is left unchanged.
        if (adapter == null) {
            return;
        }
        int height = extra;
        // Measures only the first item of each row: 7 items in 3 columns measures items 0, 3 and
        // 6.
        for (int i = 0; i < adapter.getCount(); i += numColumns) {
            View item = adapter.getView(i, null, gridView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        // Row spacing and padding are not added, so extra must cover them.
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = height;
        gridView.setLayoutParams(params);
    }
}
