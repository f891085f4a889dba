/*
 * Creates its model in the constructor and relays: requestPractices to the model, a loaded list to
 * showPractices, and an error text to showMessage.
 */
package com.elledor.module_practice.map;

import com.elledor.webtv.commonlib.entity.civilized.PracticeListBean;

import java.util.List;

/**
 * Passes the site request to the model and its result to the map screen.
 */
public class PracticeMapPresenter implements PracticeMapContract.PracticeMapPresenter {

    public PracticeMapActivity activity;
    public PracticeMapModel model;

    public PracticeMapPresenter(PracticeMapActivity activity) {
        this.activity = activity;
        model = new PracticeMapModel(this);
    }

    @Override
    public void requestPractices(String instId) {
        model.requestPractices(instId);
    }

    @Override
    public void onPracticesLoaded(List<PracticeListBean> practiceListBeans) {
        activity.showPractices(practiceListBeans);
    }

    @Override
    public void onError(String stack) {
        // The stack parameter holds the model's message text, which is shown as it is.
        activity.showMessage(stack);
    }
}
