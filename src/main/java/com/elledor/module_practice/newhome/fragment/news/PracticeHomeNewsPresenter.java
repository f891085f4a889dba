/*
 * Passes load requests from the view to a model it creates with itself as callback, and passes
 * that model's results straight back to the view unchanged.
 */
package com.elledor.module_practice.newhome.fragment.news;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public class PracticeHomeNewsPresenter implements PracticeHomeNewsContract.PracticeHomeNewsPresenter {
    private PracticeHomeNewsContract.PracticeHomeNewsView view;
    private PracticeHomeNewsModel model;

    public PracticeHomeNewsPresenter(PracticeHomeNewsContract.PracticeHomeNewsView view) {
        this.view = view;
        // The model keeps this presenter as its callback target, so each object holds the other.
        model = new PracticeHomeNewsModel(this);
    }

    @Override
    public void showError(String errInfo) {
        view.showError(errInfo);
    }

    @Override
    public void loadNews(String innerCode) {
        model.loadNews(innerCode);
    }

    @Override
    public void showNews(List<NewsBean> newsBeans) {
        view.showNews(newsBeans);
    }
}
