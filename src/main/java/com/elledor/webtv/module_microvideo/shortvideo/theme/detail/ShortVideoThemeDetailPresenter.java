/*
 * Relays between the activity and the model without changing anything: request calls go straight
 * to the model, and show calls go straight to the activity.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme.detail;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoThemeBean;

import java.util.List;

public class ShortVideoThemeDetailPresenter implements ShortVideoThemeDetailContract.ShortVideoThemeDetailPresenter {

    public ShortVideoThemeDetailModel model;
    /**
     * Held as the concrete activity, not as the contract's view interface.
     */
    public ShortVideoThemeDetailActivity view;

    public ShortVideoThemeDetailPresenter(ShortVideoThemeDetailActivity view) {
        this.view = view;
        // The model is given this presenter, so its network callbacks come back through the show
        // methods here; view is set first so those calls can reach it.
        model = new ShortVideoThemeDetailModel(this);
    }

    @Override
    public void showListError(String msg, boolean isLoadMore) {
        view.showListError(msg, isLoadMore);
    }

    @Override
    public void showVideoList(List<ShortVideoBean> list, boolean isLoadMore) {
        view.showVideoList(list, isLoadMore);
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }

    @Override
    public void showThemeDetail(ShortVideoThemeBean themeDetailBean) {
        view.showThemeDetail(themeDetailBean);
    }

    @Override
    public void requestVideoList(String tagId, String page) {
        model.requestVideoList(tagId, page);
    }

    @Override
    public void requestThemeDetail(String tagId) {
        model.requestThemeDetail(tagId);
    }


}
