/*
 * Sits between the view and the model. loadPage goes to the model built in the constructor, and
 * the model's results come back through showList and showMessage, which pass them to the view with
 * the isLoadMore flag unchanged.
 */
package com.elledor.module_practice.score.mine.shopping;

import com.elledor.webtv.commonlib.entity.civilized.PracticeScoreMyShoppingBean;

import java.util.List;

public class PracticeScoreMyShoppingPresenter implements PracticeScoreMyShoppingContract.PracticeScoreMyShoppingPresenter {

    public PracticeScoreMyShoppingContract.PracticeScoreMyShoppingView view;
    public PracticeScoreMyShoppingModel model;

    public PracticeScoreMyShoppingPresenter(PracticeScoreMyShoppingContract.PracticeScoreMyShoppingView view) {
        this.view = view;
        // The model keeps this presenter so its network callbacks can reach the view.
        model = new PracticeScoreMyShoppingModel(this);
    }

    @Override
    public void loadPage(String volId, String page) {
        model.loadPage(volId,page);
    }

    @Override
    public void showList(List<PracticeScoreMyShoppingBean> items, boolean isLoadMore) {
        view.showList(items,isLoadMore);
    }

    @Override
    public void showMessage(String msg, boolean isLoadMore) {
        view.showMessage(msg,isLoadMore);
    }

}
