/*
 * Pass-through presenter: its constructor builds its own TitleNewsModel, and fetchNews hands the
 * id straight to that model.
 */
package com.elledor.webtv.module_news.news.titlenews;

public class TitleNewsPresenter implements TitleNewsContract.TitleNewsPresenter {
    public TitleNewsModel model;
    public TitleNewsContract.TitleNewsView view;

    public TitleNewsPresenter(TitleNewsContract.TitleNewsView view) {
        this.view = view;
        this.model = new TitleNewsModel(this);
    }

    @Override
    public void fetchNews(String newsId) {
        model.fetchNews(newsId);
    }
}
