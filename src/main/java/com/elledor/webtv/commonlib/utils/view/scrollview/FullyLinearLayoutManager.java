package com.elledor.webtv.commonlib.utils.view.scrollview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Lays out every row at full height inside a ScrollView, which scrolls instead of the list.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false hands vertical scrolling to the enclosing ScrollView, so the list itself
        // never scrolls.
        return false;
    }
}
