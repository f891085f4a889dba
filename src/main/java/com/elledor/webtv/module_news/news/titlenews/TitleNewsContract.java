/*
 * Declares a news-fetching contract: an empty view, and a presenter and model that each fetch news
 * by an id.
 */
package com.elledor.webtv.module_news.news.titlenews;

public interface TitleNewsContract {
    interface TitleNewsView {
    }

    interface TitleNewsPresenter {
        void fetchNews(String newsId);
    }

    interface TitleNewsModel {
        void fetchNews(String newsId);
    }
}
