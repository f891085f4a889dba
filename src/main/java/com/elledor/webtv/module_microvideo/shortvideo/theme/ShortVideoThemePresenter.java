/*
 * Passes load requests from the view to the model and passes model results back to the view
 * unchanged.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoThemeBean;

import java.util.List;

public class ShortVideoThemePresenter implements ShortVideoThemeContract.ShortVideoThemePresenter {

    private  ShortVideoThemeModel  model;
    private  ShortVideoThemeContract.ShortVideoThemeView  view;

    public ShortVideoThemePresenter(ShortVideoThemeContract.ShortVideoThemeView view) {
        this.view = view;
        // The model is given this presenter, so its callbacks come back here. The view reference
        // is kept for as long as the presenter lives.
        model = new ShortVideoThemeModel(this);
    }

    @Override
    public void showThemes(List<ShortVideoThemeBean> list) {
        view.showThemes(list);
    }

    @Override
    public void loadThemes(String actId) {
        model.loadThemes(actId);
    }

    @Override
    public void showError(String errorMessage) {
        view.showError(errorMessage);
    }
}
