/*
 * Relays page requests from the view to the model and results from the model back to the view. It
 * keeps no state of its own beyond the two references.
 */
package com.elledor.module_practice.substreet.fragment;

import com.elledor.webtv.commonlib.entity.civilized.PracticeListBean;

import java.util.List;

public class SubStreetPresenter implements SubStreetContract.SubStreetPresenter {
    public SubStreetContract.SubStreetView view;
    public SubStreetModel model;

    public SubStreetPresenter(SubStreetContract.SubStreetView view) {
        this.view = view;
        // The model is created here and bound to this presenter, so its callbacks always return
        // through this presenter to the same view.
        model = new SubStreetModel(this);
    }

    @Override
    public void loadPage(String instId, String type, String page) {
        model.loadPage(instId, type, page);
    }

    @Override
    public void showList(List<PracticeListBean> list, boolean isLoadmore) {
        view.showList(list, isLoadmore);
    }

    @Override
    public void showError(String error, boolean isLoadmore) {
        view.showError(error, isLoadmore);
    }
}
