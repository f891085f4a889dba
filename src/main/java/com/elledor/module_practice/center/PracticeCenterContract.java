package com.elledor.module_practice.center;

import com.elledor.webtv.commonlib.entity.civilized.PracticeIsVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerDetailBean;

/**
 * Contract for the volunteer centre: the user's volunteer record, then its detail. A failed
 * lookup reaches the view as null.
 */
public interface PracticeCenterContract {

    /**
     * The activity calls loadDetail only after loadStatus has reported PASS with a nonzero volId.
     */
    interface PracticeCenterModel {
        void loadStatus(String userName);

        void loadDetail(String volId);
    }

    /**
     * Either method may receive null, which means its request failed.
     */
    interface PracticeCenterView {
        void showStatus(PracticeIsVolunteerBean bean);

        void showDetail(PracticeVolunteerDetailBean bean);
    }

    interface PracticeCenterPresenter extends PracticeCenterModel, PracticeCenterView {
    }
}
