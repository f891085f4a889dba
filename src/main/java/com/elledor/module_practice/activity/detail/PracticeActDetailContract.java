/*
 * Declares the three roles of the activity detail screen: a model that sends requests, a view that
 * receives results, and a presenter that is both.
 */
package com.elledor.module_practice.activity.detail;

import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeIsVolunteerBean;

/**
 * Contract for an activity's detail: load it, like it, look up the user's volunteer record and
 * sign up.
 */
public interface PracticeActDetailContract {

    interface PracticeActDetailModel {
        void getActDetail(String actId, String userName);

        void likeAct(String actId, String userName);

        void checkVolunteer(String userName);

        void signAct(String actId, String volId);
    }

    interface PracticeActDetailView {
        void showActDetail(PracticeAcitivityBean bean);

        void showLoadError(String tip);

        void showLikeCount(int count);

        void showMessage(String msg);

        void showVolunteerStatus(PracticeIsVolunteerBean bean);

        void showSignResult(boolean result);
    }

    /**
     * Because it extends both, a presenter takes the request calls from the screen and the view
     * calls from the model, and must implement all ten methods.
     */
    interface PracticeActDetailPresenter extends PracticeActDetailModel, PracticeActDetailView {
    }
}
