/*
 * Forwards each screen request straight to a CatchNewsModel that it creates; answers skip the
 * presenter, because the model is given the activity itself as its view.
 */
package com.elledor.webtv.module_news.news.catchnews;

public class CatchNewsPresenter {
    public CatchNewsContract.CatchNewsView view;
    public CatchNewsModel model;

    /**
     * The activity is passed to the model as a CatchNewsView, so it must implement that interface.
     */
    public CatchNewsPresenter(CatchNewsActivity view) {
        this.view = view;
        this.model = new CatchNewsModel(view);
    }

    public void initNews(String newsId) {
        model.initNews(newsId);
    }

    public void getNewsDetail(String newsId) {
        model.getNewsDetail(newsId);
    }

    public void getComments(String page, String size, String newsId) {
        model.getComments(page, size, newsId);
    }

    public void submitComment(String newsId, String content, String uid, String token, String image) {
        model.submitComment(newsId, content, uid, token, image);
    }

    public void requestCoin(String type, String action, int status) {
        model.requestCoin(type, action, status);
    }
}
