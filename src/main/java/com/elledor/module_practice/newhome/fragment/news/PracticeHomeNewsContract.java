/*
 * Declares the three roles of the home news list: the model fetches news by inner code, the
 * presenter relays results, and the view shows either a list or an error message.
 */
package com.elledor.module_practice.newhome.fragment.news;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public interface PracticeHomeNewsContract {
    interface PracticeHomeNewsModel {
        void loadNews(String innerCode);
    }

    interface PracticeHomeNewsView {
        void showError(String errInfo);

        void showNews(List<NewsBean> newsBeans);
    }

    interface PracticeHomeNewsPresenter {
        void showError(String errInfo);

        void loadNews(String innerCode);

        void showNews(List<NewsBean> newsBeans);
    }
}
