/*
 * Forwards each of the three contract calls once without keeping results: loadBills goes to the
 * model, and the two show calls go to the activity.
 */
package com.elledor.module_practice.score.mine.bill;

import com.elledor.webtv.commonlib.entity.civilized.PracticeScoreBillBean;

import java.util.List;

/**
 * Passes the statement request to the model and its result to the activity.
 */
public class PracticeScoreBillPresenter implements PracticeScoreBillContract.PracticeScoreBillPresenter {

    public PracticeScoreBillActivity activity;
    public PracticeScoreBillModel model;

    public PracticeScoreBillPresenter(PracticeScoreBillActivity activity) {
        this.activity = activity;
        // The model is built with this presenter, so its results come back through showScoreBills
        // and showError here.
        model = new PracticeScoreBillModel(this);
    }

    @Override
    public void loadBills(String volId, String year, String month) {
        model.loadBills(volId, year, month);
    }

    @Override
    public void showScoreBills(List<PracticeScoreBillBean> scoreBillBeans) {
        activity.showScoreBills(scoreBillBeans);
    }

    @Override
    public void showError(String message) {
        activity.showError(message);
    }
}
