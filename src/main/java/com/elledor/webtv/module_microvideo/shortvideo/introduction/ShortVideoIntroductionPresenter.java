/*
 * Relays between view and model: loadIntroduction hands the id to the model, and the model's
 * results reach the view's showIntroduction or showError unchanged. The constructor creates its
 * own model bound to this presenter, so each view gets a dedicated presenter-model pair.
 */
package com.elledor.webtv.module_microvideo.shortvideo.introduction;

import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoIntroductionBean;

public class ShortVideoIntroductionPresenter implements ShortVideoIntroductionContract.ShortVideoIntroductionPresenter {

    public ShortVideoIntroductionContract.ShortVideoIntroductionView view;
    public ShortVideoIntroductionModel model;

    @Override
    public void showIntroduction(ShortVideoIntroductionBean introduction) {
        view.showIntroduction(introduction);
    }

    @Override
    public void showError(String msg) {
        view.showError(msg);
    }

    public ShortVideoIntroductionPresenter(ShortVideoIntroductionContract.ShortVideoIntroductionView view) {
        this.view = view;
        model = new ShortVideoIntroductionModel(this);
    }

    @Override
    public void loadIntroduction(String videoId) {
        model.loadIntroduction(videoId);
    }
}
