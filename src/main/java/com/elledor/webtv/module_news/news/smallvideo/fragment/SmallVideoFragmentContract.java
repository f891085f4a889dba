/*
 * Declares the model, presenter and view roles of the small-video list page. A list is requested
 * by columnId and a page string. The view then receives either the list, with needAdd choosing
 * between appending and replacing, or one of several error notices.
 */
package com.elledor.webtv.module_news.news.smallvideo.fragment;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public interface SmallVideoFragmentContract {
    interface SVFragmentModel {
        void loadList(final String columnId, final String page);
    }

    interface SVFragmentPresenter {
        void dispatchError(final int type, final String error);

        void loadList(final String columnId, final String page);

        void showNewsList(final List<NewsBean> newsList, final boolean needAdd);
    }

    interface SVFragmentView {
        void showParseError(final String error);

        void showNetworkError(final String error);

        void showEmptyContent(final String error);

        void showNewsList(final List<NewsBean> newsList, final boolean needAdd);

        void showRefreshError(final String error);

        void finishRefresh(final String info);
    }
}
