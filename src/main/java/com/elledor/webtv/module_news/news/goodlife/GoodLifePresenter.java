/*
 * Relays the good-life screen's loads from the view to the model and passes each result back to
 * the view. Error statuses are mapped to one of the view's three failure displays.
 */
package com.elledor.webtv.module_news.news.goodlife;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public class GoodLifePresenter implements GoodLifeContract.GoodLifePresenter {
    public GoodLifeContract.GoodLifeView view;
    public GoodLifeModel model;

    public GoodLifePresenter(GoodLifeContract.GoodLifeView view) {
        this.view = view;
        // The model is given this presenter, so its network callbacks return here and then go to
        // the view.
        model = new GoodLifeModel(this);
    }

    @Override
    public void loadBanner() {
        model.loadBanner();
    }

    @Override
    public void loadRecommend() {
        model.loadRecommend();
    }

    @Override
    public void showRecommend(List<NewsBean> newsBeanList) {
        view.showRecommend(newsBeanList);
    }

    @Override
    public void hideBanner() {
        view.hideBanner();
    }

    @Override
    public void onLoadError(int status, String msg) {
        // 0 maps to load failed, 1 to empty, and anything else to request failed; for example, the
        // model's status 2 reaches showRequestFailed.
        if (status == 0) {
            view.showLoadFailed(msg);
        } else if (status == 1) {
            view.showEmpty(msg);
        } else {
            view.showRequestFailed(msg);
        }
    }

    @Override
    public void showBanner(List<NewsBean> bannerList) {
        view.showBanner(bannerList);
    }
}
