/*
 * Links PracticeCenterActivity with its PracticeCenterModel: loadStatus and loadDetail go to the
 * model, showStatus and showDetail go back to the activity, nulls included.
 */
package com.elledor.module_practice.center;

import com.elledor.webtv.commonlib.entity.civilized.PracticeIsVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerDetailBean;

/**
 * Passes requests to the model and results to the activity without changing them.
 */
public class PracticeCenterPresenter implements PracticeCenterContract.PracticeCenterPresenter {

    public PracticeCenterActivity activity;
    public PracticeCenterModel model;

    public PracticeCenterPresenter(PracticeCenterActivity activity) {
        this.activity = activity;
        // Passing this ties the new model's callbacks to this presenter, which forwards them to
        // the activity stored just before.
        model = new PracticeCenterModel(this);
    }

    @Override
    public void loadStatus(String userName) {
        model.loadStatus(userName);
    }

    @Override
    public void loadDetail(String volId) {
        model.loadDetail(volId);
    }

    @Override
    public void showStatus(PracticeIsVolunteerBean bean) {
        activity.showStatus(bean);
    }

    @Override
    public void showDetail(PracticeVolunteerDetailBean bean) {
        activity.showDetail(bean);
    }
}
