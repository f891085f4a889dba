/*
 * Relays between view and model: it creates the model with itself as the callback, forwards load
 * requests to it, and passes the model's lists and errors straight to the view with the later-page
 * flag unchanged.
 */
package com.elledor.module_practice.substreet.trend;

import com.elledor.webtv.commonlib.entity.civilized.PracticeTrendBean;

import java.util.List;

public class PracticeTrendPresenter implements PracticeTrendContract.PracticeTrendPresenter{

    public PracticeTrendContract.PracticeTrendView view;
    public PracticeTrendModel model;

    public PracticeTrendPresenter(PracticeTrendContract.PracticeTrendView view) {
        this.view = view;
        model = new PracticeTrendModel(this);
    }

    @Override
    public void loadData(String id, String page, boolean isOrg) {
        model.loadData(id, page, isOrg);
    }

    @Override
    public void showList(List<PracticeTrendBean> beanList, boolean isRefrsh) {
        view.showList(beanList, isRefrsh);
    }

    @Override
    public void showError(String error, boolean isRefrsh) {
        view.showError(error, isRefrsh);
    }
}
