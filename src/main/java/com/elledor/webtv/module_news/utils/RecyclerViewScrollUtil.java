/*
 * Snaps a vertical list that uses a LinearLayoutManager so that, once scrolling stops, one item
 * rests at the top, centre or bottom, as scrollMode picks. The listener added in the constructor
 * watches scroll states. A finished drag snaps to the child nearest the centre, and a finished
 * long scroll started by scrollToPosition snaps to targetPosition. Each snap goes through
 * smoothCenterPosition, which updates currentPosition and reports to ScrollListener.
 */
package com.elledor.webtv.module_news.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScrollUtil {

    public ScrollListener scrollListener;

    public interface ScrollListener{
        void onPageSelected(int currentPosition);
        void onPageScrolling(int currentPosition);
    }


    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public LinearInterpolator interpolator;

    public static final int MODE_TOP = 1;
    public static final int MODE_CENTER = 2;
    public static final int MODE_BOTTOM = 3;

    public int scrollMode = MODE_CENTER;

    // 当前选中位置
    public int currentPosition = -1;
    // 滑动中的目标位置
    public int targetPosition = -1;

    public boolean dragging = false;
    public boolean smoothScrolling = false;

    public RecyclerViewScrollUtil(RecyclerView mRecyclerView) {
        this.recyclerView = mRecyclerView;
        // The cast needs the RecyclerView to hold a LinearLayoutManager before this object is
        // built.
        this.layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        this.interpolator = new LinearInterpolator();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        dragging = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // dragging is set when a drag starts and cleared here, so the snap runs
                        // once per gesture, after any fling has settled.
                        if (dragging) {
                            dragging = false;
                            smoothCenterPosition(findCenterChildPosition());
                        }
                        if(smoothScrolling){
                            smoothScrolling = false;
                            // smoothScrollToPosition only brings the target into view, so this
                            // second step moves it to its resting spot.
                            smoothCenterPosition(targetPosition);
                        }
                        break;
                }
            }
        });
    }

    private int findCenterChildPosition() {
        int position = 0;
        int delta = 10000;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childView = recyclerView.getChildAt(i);
            if (childView != null) {
                int y = childView.getTop() + childView.getHeight();
                int parentY = ((ViewGroup) childView.getParent()).getHeight() - y;
                // Compares the gap above a child with the gap below it. In a 1000px list, a child
                // with top 400 and height 200 leaves 400 below, so diff is 0 and it is the most
                // centred. A child whose diff is 10000 or more is never chosen.
                int diff = Math.abs(childView.getTop() - parentY);
                if(diff < delta){
                    delta = diff;
                    position = i;
                }
            }
        }
        return position + layoutManager.findFirstVisibleItemPosition();
    }

    private void smoothCenterPosition(int position) {

        // 头尾位置做个限制
        if (position == 0) {
            // The first and last items are never snapped to. With 10 items, 0 becomes 1 and 9
            // becomes 8.
            position = 1;
        } else if (position == recyclerView.getAdapter().getItemCount() - 1) {
            position = recyclerView.getAdapter().getItemCount() - 2;
        }

        View childView = recyclerView.getChildAt(position - layoutManager.findFirstVisibleItemPosition());
        if (childView != null) {
            if (scrollMode == MODE_TOP) {
                recyclerView.smoothScrollBy(0, childView.getTop(), interpolator);
            } else {
                int y = childView.getTop() + childView.getHeight();
                int parentY = ((ViewGroup) childView.getParent()).getHeight() - y;

                if (scrollMode == MODE_CENTER) {
                    // Half the difference between the two gaps moves the child to the middle. In a
                    // 1000px list, top 600 and height 200 leave 200 below, so (600 - 200) / 2 =
                    // 200 puts its top at 400.
                    recyclerView.smoothScrollBy(0, (childView.getTop() - parentY) / 2, interpolator);
                } else if (scrollMode == MODE_BOTTOM) {
                    recyclerView.smoothScrollBy(0, -parentY, interpolator);
                }
            }
        }
        if(scrollListener != null){
            scrollListener.onPageScrolling(position);
        }
        // onPageScrolling fires on every snap, but onPageSelected fires only when the position
        // changes.
        if(currentPosition != position){
            currentPosition = position;
            if(scrollListener != null){
                scrollListener.onPageSelected(currentPosition);
            }
        }

    }

    public void scrollToPosition(int position) {
        if (layoutManager.findFirstVisibleItemPosition() == -1) {
            return;
        }
        if (position >= recyclerView.getAdapter().getItemCount()) {
            return;
        }
        // A repeated request for the same target is ignored.
        if (targetPosition != position) {
            targetPosition = position;
            if (position >= layoutManager.findFirstVisibleItemPosition() && position <= layoutManager.findLastVisibleItemPosition()) {
                smoothCenterPosition(position);
            } else {
                // An off-screen target has no child to measure yet, so this flag lets the idle
                // handler finish the move.
                smoothScrolling = true;
                recyclerView.smoothScrollToPosition(position);
            }
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setScrollMode(int mode){
        this.scrollMode = mode;
    }

    public void setScrollListener(ScrollListener scrollListener){
        this.scrollListener = scrollListener;
    }


}
