/*
 * Splits the followed-scoops list between a presenter that loads one page and a screen that shows
 * the rows or one of several failure states.
 */
package com.elledor.webtv.module_broke.scoop.attention;

import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

import java.util.List;

/**
 * View and presenter roles of the list of scoops the user follows.
 */
public interface ScoopMyAttentionContract {

    interface ScoopMyAttentionView {
        /**
         * isLoadMore is false only for the first page, "0".
         */
        void onListLoaded(List<ScoopListBean> list, boolean isLoadMore);

        void finishRefresh(String msg);

        void showLoadError(String message);

        void showNetworkError(String message);

        void showEmptyState(String message);

        void onLoadFailed(String msg);
    }

    interface ScoopMyAttentionPresenter {
        void getList(String page);
    }
}
