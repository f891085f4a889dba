/*
 * Connects SmallVideoListActivity and SmallVideoListModel: load and click requests pass straight
 * down to the model, and the model's results pass straight up to the view.
 */
package com.elledor.webtv.module_news.news.smallvideo.homelist;

import com.elledor.webtv.commonlib.entity.news.CatchSmallBean;

import java.util.List;

public class SmallVideoListPresenter implements SmallVideoListContract.SmallVideoListPresenter {

    public SmallVideoListActivity view;

    public SmallVideoListModel model;

    public SmallVideoListPresenter(SmallVideoListActivity view) {
        this.view = view;
        // The model gets this presenter so its asynchronous callbacks can reach showMessage and
        // showNewsList, which leaves presenter and model holding references to each other.
        model=new SmallVideoListModel(this);
    }

    @Override
    public void showMessage(String ms) {
        view.showMessage(ms);
    }

    @Override
    public void loadNews(String newsId) {
        model.loadNews(newsId);
    }

    @Override
    public void recordClick(String newsId) {
        model.recordClick(newsId);
    }

    @Override
    public void showNewsList(List<CatchSmallBean.NewsDetail> news) {
        view.showNewsList(news);
    }
}
