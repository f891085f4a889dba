/*
 * Declares the view, presenter and model roles of the channel news list. The presenter repeats the
 * view's showNews and showLoadError so model results pass through it. The page travels as a String
 * into loadNews but comes back as an int in showLoadError.
 */
package com.elledor.webtv.module_news.news.jlnews.list;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public interface JLNewsListContract {
    interface JLNewsListView {
        void showNews(List<NewsBean> newsList,boolean loadMore);
        void showLoadError(int page,boolean loadMore);
    }

    interface JLNewsListPresenter {
        void loadNews(int channelId,String page);
        void showNews(List<NewsBean> newsList,boolean loadMore);
        void showLoadError(int page,boolean loadMore);
    }

    interface JLNewsListModel {
        void loadNews(int channelId,String page);
    }
}
