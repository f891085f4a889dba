/*
 * Connects JLNewsListFragment and JLNewsListModel in both directions: load requests go down to the
 * model, and its results come back through showNews and showLoadError to the fragment.
 */
package com.elledor.webtv.module_news.news.jlnews.list;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public class JLNewsListPresenter implements JLNewsListContract.JLNewsListPresenter {
    public JLNewsListFragment view;
    public JLNewsListModel model;

    public JLNewsListPresenter(JLNewsListFragment view) {
        this.view = view;
        // Passing this makes the model report to the presenter rather than to the fragment.
        this.model = new JLNewsListModel(this);
    }

    @Override
    public void loadNews(int channelId, String page) {
        model.loadNews(channelId, page);
    }

    @Override
    public void showNews(List<NewsBean> newsList, boolean loadMore) {
        view.showNews(newsList, loadMore);
    }

    @Override
    public void showLoadError(int page, boolean loadMore) {
        view.showLoadError(page, loadMore);
    }
}
