/*
 * Relays a type request from the view to the model, and passes the model's results or error
 * message back to the view unchanged.
 */
package com.elledor.module_home.city.bestone.ontype;

import com.elledor.webtv.commonlib.entity.home.BestoneItemTypeBean;

import java.util.List;

public class BestoneTypePresenter implements BestoneTypeContract.BestoneTypePresenter {

    public BestoneTypeContract.BestoneTypeView view;
    public BestoneTypeContract.BestoneTypeModel model;

    public BestoneTypePresenter(BestoneTypeContract.BestoneTypeView view) {
        this.view = view;
        // The model is given this presenter so it can report back through showTypes or showError,
        // which then reach the view set above.
        model = new BestoneTypeModel(this);
    }

    @Override
    public void requestTypes(String siteId) {
        model.loadTypes(siteId);
    }

    @Override
    public void showTypes(List<BestoneItemTypeBean> data) {
        view.showTypes(data);
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

}
