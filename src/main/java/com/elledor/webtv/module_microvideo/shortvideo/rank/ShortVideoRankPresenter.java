/*
 * Sits between the rank view and its model, passing loadRank down and showVideoList and showError
 * back up unchanged.
 */
package com.elledor.webtv.module_microvideo.shortvideo.rank;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;

import java.util.List;

/**
 * Presenter层
 */
public class ShortVideoRankPresenter implements ShortVideoRankContract.ShortVideoRankPresenter {
    public ShortVideoRankContract.ShortVideoRankView view;
    public ShortVideoRankModel model;

    public ShortVideoRankPresenter(ShortVideoRankContract.ShortVideoRankView view) {
        this.view = view;
        // The model receives this presenter, so every result it reports returns to the view given
        // here.
        this.model = new ShortVideoRankModel(this);
    }

    @Override
    public void loadRank(int type, String id, String page) {
        model.loadRank(type, id, page);
    }

    @Override
    public void showVideoList(List<ShortVideoBean> list, boolean isLoadMore) {
        view.showVideoList(list, isLoadMore);
    }

    @Override
    public void showError(String msg, boolean isLoadMore) {
        view.showError(msg, isLoadMore);
    }
}
