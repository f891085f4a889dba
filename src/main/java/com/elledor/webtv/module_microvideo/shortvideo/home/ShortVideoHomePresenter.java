/*
 * Relays requests from the view to the model, and results from the model back to the view, without
 * changing them.
 */
package com.elledor.webtv.module_microvideo.shortvideo.home;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;

import java.util.List;

public class ShortVideoHomePresenter implements ShortVideoHomeContract.ShortVideoHomePresenter {
    public ShortVideoHomeContract.ShortVideoHomeView view;
    public ShortVideoHomeModel model;

    /**
     * Builds its own model and passes itself in, so the model's callbacks come back through this
     * presenter.
     */
    public ShortVideoHomePresenter(ShortVideoHomeContract.ShortVideoHomeView view) {
        this.view = view;
        this.model = new ShortVideoHomeModel(this);
    }

    @Override
    public void loadVideos(String actId, String page) {
        model.loadVideos(actId, page);
    }

    @Override
    public void showVideos(List<ShortVideoBean> list, boolean loadMore) {
        view.showVideos(list, loadMore);
    }

    @Override
    public void showError(String message, boolean loadMore) {
        view.showError(message, loadMore);
    }
}
