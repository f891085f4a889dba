/*
 * Sits between PracticeActDetailActivity and PracticeActDetailModel: the screen's four requests go
 * to the model, and the model's six callbacks go back to the same activity. The model is built in
 * the constructor with this presenter, so one activity, one presenter and one model form a fixed
 * trio.
 */
package com.elledor.module_practice.activity.detail;

import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeIsVolunteerBean;

/**
 * Passes requests to the model and results to the activity without changing them.
 */
public class PracticeActDetailPresenter implements PracticeActDetailContract.PracticeActDetailPresenter {

    public PracticeActDetailActivity activity;
    public PracticeActDetailModel model;

    public PracticeActDetailPresenter(PracticeActDetailActivity activity) {
        this.activity = activity;
        // The activity is stored before the model is created, so any callback from the model
        // already has a screen to reach.
        model = new PracticeActDetailModel(this);
    }

    @Override
    public void getActDetail(String actId, String userName) {
        model.getActDetail(actId, userName);
    }

    @Override
    public void likeAct(String actId, String userName) {
        model.likeAct(actId, userName);
    }

    @Override
    public void checkVolunteer(String userName) {
        model.checkVolunteer(userName);
    }

    @Override
    public void signAct(String actId, String volId) {
        model.signAct(actId, volId);
    }

    @Override
    public void showActDetail(PracticeAcitivityBean bean) {
        activity.showActDetail(bean);
    }

    @Override
    public void showLoadError(String tip) {
        activity.showLoadError(tip);
    }

    @Override
    public void showLikeCount(int count) {
        activity.showLikeCount(count);
    }

    @Override
    public void showMessage(String msg) {
        activity.showMessage(msg);
    }

    @Override
    public void showVolunteerStatus(PracticeIsVolunteerBean bean) {
        activity.showVolunteerStatus(bean);
    }

    @Override
    public void showSignResult(boolean result) {
        activity.showSignResult(result);
    }
}
