/*
 * Holds one PracticeScoreRankActivity and one model built in the constructor. The three load calls
 * go only to the model, and the four model callbacks map one to one onto the activity's show
 * methods.
 */
package com.elledor.module_practice.rank.person;

import com.elledor.webtv.commonlib.entity.civilized.PracticeIsVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerDetailBean;

import java.util.List;

/**
 * Passes requests to the model and results to the activity without changing them.
 */
public class PracticeScoreRankPresenter implements PracticeScoreRankContract.PracticeScoreRankPresenter {

    public PracticeScoreRankActivity activity;
    public PracticeScoreRankModel model;

    public PracticeScoreRankPresenter(PracticeScoreRankActivity activity) {
        this.activity = activity;
        // The model receives this presenter so its callbacks return here.
        model = new PracticeScoreRankModel(this);
    }

    @Override
    public void loadRank(String page, int type) {
        model.requestRank(page, type);
    }

    @Override
    public void loadVolunteerDetail(String token) {
        model.requestVolunteerDetail(token);
    }

    @Override
    public void loadVolunteerStatusByToken(String token) {
        model.requestVolunteerStatusByToken(token);
    }

    /**
     * isRefresh carries the model's page flag, which is true for any page other than "1".
     */
    @Override
    public void onRankLoaded(List<PracticeVolunteerBean> list, boolean isRefresh) {
        activity.showRankList(list, isRefresh);
    }

    @Override
    public void onRankFailed(String error, boolean isRefresh) {
        activity.showRankError(error, isRefresh);
    }

    @Override
    public void onVolunteerDetailLoaded(PracticeVolunteerDetailBean bean) {
        // bean is null when the detail lookup failed, so showVolunteerDetail must accept null.
        activity.showVolunteerDetail(bean);
    }

    @Override
    public void onVolunteerStatusLoaded(PracticeIsVolunteerBean bean) {
        // As with the detail, a failed status lookup arrives here as null.
        activity.showVolunteerStatus(bean);
    }
}
