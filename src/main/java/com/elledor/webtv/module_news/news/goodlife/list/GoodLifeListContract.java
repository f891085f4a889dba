/*
 * Declares the three roles of the list screen. The model runs the two network requests, the
 * presenter receives their results, and the view renders them. The presenter's methods mirror the
 * callbacks it forwards.
 */
package com.elledor.webtv.module_news.news.goodlife.list;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public interface GoodLifeListContract {

    interface GoodLifeListPresenter {

        void loadNewsList(String id, String idx);

        void showNewsList(List<NewsBean> list, boolean isLoadMore);

        void queryPageCount(String id);

        void onCountLoaded(int count);

        /**
         * what is a numeric code that the presenter turns into one of the view's show calls.
         */
        void dispatchError(int what, String msg);

        void resetAndLoad();

    }


    interface GoodLifeListModel {

        void loadNewsList(String id, String idx);

        void queryPageCount(String id);

    }

    interface GoodLifeListView {

        void showNewsList(List<NewsBean> list, boolean isLoadMore);

        void showNoMore(String msg);

        void showError(String msg);

        void showEmpty(String msg);

        void showNetworkError(String msg);

        void showErrorToast(String msg);

        void onCountLoaded(int count);

        void resetAndLoad();

    }

}
