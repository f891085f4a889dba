/*
 * Passes list page requests from the shop view to a model it creates, and hands the model's
 * showList and showMessage calls straight back to that view.
 */
package com.elledor.module_practice.score.shop;

import com.elledor.webtv.commonlib.entity.civilized.PracticeShopListBean;

import java.util.List;

public class PracticeScoreShopPresenter implements PracticeScoreShopContract.PracticeScoreShopPresenter {

    public PracticeScoreShopModel model;
    public PracticeScoreShopContract.PracticeScoreShopView view;

    public PracticeScoreShopPresenter(PracticeScoreShopContract.PracticeScoreShopView view){
        this.view = view;
        // The model receives this presenter, so it is built only after the view is set and can
        // call back into the two methods below.
        this.model = new PracticeScoreShopModel(this);
    }


    @Override
    public void showList(List<PracticeShopListBean> list, boolean hasNext) {
        view.showList(list,hasNext);
    }

    @Override
    public void loadPage(String type) {
        model.loadPage(type);
    }

    @Override
    public void showMessage(String message, boolean hasNext) {
        view.showMessage(message,hasNext);
    }
}
