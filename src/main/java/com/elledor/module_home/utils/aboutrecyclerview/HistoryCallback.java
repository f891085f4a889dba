/*
 * Lets a left swipe delete a history row by calling the adapter's removeItem, and fades the row
 * out while it moves. Up and down drag flags are declared, but long-press drag is turned off and
 * onMove reorders nothing.
 */
package com.elledor.module_home.utils.aboutrecyclerview;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class HistoryCallback extends ItemTouchHelper.Callback{

    public HistortyAdapter adapter;

    public HistoryCallback(HistortyAdapter adapter){
        this.adapter = adapter;
    }


    //可扫描方向
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipe = ItemTouchHelper.LEFT;
        return makeMovementFlags(drag,swipe);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true reports a move as accepted even though the list is left unchanged.
        return true;
    }


    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    // 滑动后调用
    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        // The position is read from the holder when the swipe completes, so it matches the current
        // list.
        adapter.removeItem(holder.getAdapterPosition());
    }


    //执行动画
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
         super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE){
            // 滑动时渐隐并平移
            float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        }
    }
}
