/*
 * Declares the view, presenter and model roles of the small-video list screen: the view shows
 * messages and news lists, the presenter passes loads and clicks along, and the model carries them
 * out.
 */
package com.elledor.webtv.module_news.news.smallvideo.homelist;

import com.elledor.webtv.commonlib.entity.news.CatchSmallBean;

import java.util.List;

public interface SmallVideoListContract {

    interface SmallVideoListView {
        void showMessage(String ms);

        void showNewsList(List<CatchSmallBean.NewsDetail> news);
    }

    interface SmallVideoListPresenter {
        void showMessage(String ms);

        /**
         * Both loadNews and recordClick take the id of the news item the request concerns.
         */
        void loadNews(String newsId);

        void recordClick(String newsId);

        void showNewsList(List<CatchSmallBean.NewsDetail> news);
    }

    interface SmallViddeoListModel {
        void loadNews(String newsId);

        void recordClick(String newsId);
    }
}
