/*
 * Links the detail activity and JLNewsModel. requestDetail forwards to the model, and the model's
 * callbacks onDetailLoaded and unsubscribe pass on to the view's showDetail and showLoadError.
 */
package com.elledor.webtv.module_news.news.jlnews;

import com.elledor.webtv.commonlib.entity.news.JLNewDetailBean;

public class JLNewsPresenter implements JLNewsContract.JLNewsPresenter {
    public JLNewsDetailActivity view;
    public JLNewsModel model;

    public JLNewsPresenter(JLNewsDetailActivity activity) {
        this.view = activity;
        // The model is given this presenter so its callbacks can reach the view.
        this.model = new JLNewsModel(this);
    }

    @Override
    public void requestDetail(String newsId) {
        model.loadDetail(newsId);
    }

    @Override
    public void unsubscribe() {
        view.showLoadError();
    }

    @Override
    public void onDetailLoaded(JLNewDetailBean detailBean) {
        view.showDetail(detailBean);
    }
}
