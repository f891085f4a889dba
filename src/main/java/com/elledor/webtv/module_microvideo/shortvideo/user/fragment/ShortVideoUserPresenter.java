/*
 * Relays between the fragment and the network model: it creates its own model wired back to
 * itself, forwards load requests unchanged, and passes each result straight to the view with its
 * isLoadMore flag.
 */
package com.elledor.webtv.module_microvideo.shortvideo.user.fragment;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;

import java.util.List;

public class ShortVideoUserPresenter implements ShortVideoUserContract.ShortVideoUserPresenter {
    public ShortVideoUserContract.ShortVideoUserView view;
    public ShortVideoUserModel model;

    public ShortVideoUserPresenter(ShortVideoUserContract.ShortVideoUserView view) {
        this.view = view;
        // The model holds this presenter as the target for its results.
        model = new ShortVideoUserModel(this);
    }

    @Override
    public void loadVideos(String phone, String page, int type) {
        model.requestVideos(phone, page, type);
    }

    @Override
    public void showVideos(List<ShortVideoBean> videoBeans, boolean isLoadMore) {
        view.showVideos(videoBeans, isLoadMore);
    }

    @Override
    public void showError(String msg, boolean isLoadMore) {
        view.showError(msg, isLoadMore);
    }
}
