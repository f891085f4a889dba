/*
 * RecyclerView that supplies an AdapterContextMenuInfo for long-pressed rows, so context-menu code
 * can learn which item was pressed, as it would with a ListView. The info is built when a child
 * asks to show a context menu, and it is returned from then on.
 */
package com.elledor.webtv.module_news.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 使Recycle view实现ContextMenu，也就是长按效果
 */

public class RecyclerViewImplementsContextMenu extends RecyclerView {

    public AdapterView.AdapterContextMenuInfo contextMenuInfo;

    //记住重写构造函数
    public RecyclerViewImplementsContextMenu(Context context) {
        super(context);
    }

    public RecyclerViewImplementsContextMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewImplementsContextMenu(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //看清楚，这里重写的是showContextMenuForChild，而不是onCreateContextMenu
    @Override
    public boolean showContextMenuForChild(View originalView) {
        final int longPressPosition = getChildAdapterPosition(originalView);
        final long longPressId = getChildItemId(originalView);
        // Built before calling super, because the framework reads getContextMenuInfo while
        // building the menu that super starts. The position is NO_POSITION when the row has no
        // adapter position, and the id is NO_ID when the adapter has no stable ids.
        contextMenuInfo = new AdapterView.AdapterContextMenuInfo(
                originalView, longPressPosition, longPressId);
        return super.showContextMenuForChild(originalView);
    }

    //返回自定义的 AdapterContextMenuInfo
    @Override
    public AdapterView.AdapterContextMenuInfo getContextMenuInfo() {
        return contextMenuInfo;
    }
}
