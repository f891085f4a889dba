/*
 * Connects the practice list view to PracticeActModel. Load calls go straight to the model, and
 * the model's callbacks come back through showList and showMessage, which pass them unchanged to
 * the view.
 */
package com.elledor.module_practice.activity;

import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;

import java.util.List;

public class PracticeActPresenter implements PracticeActContract.PracticeActPresenter {

    public PracticeActModel model;
    public PracticeActContract.PracticeActView view;

    public PracticeActPresenter(PracticeActContract.PracticeActView view) {
        this.view = view;
        // The model is given this presenter, so the two hold references to each other, and results
        // reach the view only through this object.
        model = new PracticeActModel(this);
    }

    @Override
    public void loadByInst(String instId, String page, String phone) {
        model.loadByInst(instId, page, phone);
    }

    @Override
    public void loadByOrg(String orgId, String page) {
        model.loadByOrg(orgId, page);
    }

    @Override
    public void loadBySite(String page, String status, String key, String type) {
        model.loadBySite(page, status, key, type);
    }

    @Override
    public void showList(List<PracticeAcitivityBean> acitivityBeans, boolean hasNext) {
        view.showList(acitivityBeans, hasNext);
    }

    @Override
    public void showMessage(String message, boolean hasNext) {
        view.showMessage(message, hasNext);
    }
}
