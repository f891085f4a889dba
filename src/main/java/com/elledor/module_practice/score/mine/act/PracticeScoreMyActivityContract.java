package com.elledor.module_practice.score.mine.act;

import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;

import java.util.List;

/**
 * Contract for a volunteer's activities, loaded by volunteer id or by phone, with page passed as a
 * string.
 */
public interface PracticeScoreMyActivityContract {

    /**
     * Pages travel as strings, for example "1". The presenter's show methods mirror the view's and
     * carry the same isMore flag through.
     */
    interface PracticeScoreMyActivityModel {
        void loadByVolId(String volId, String page);

        void loadByPhone(String phone, String page);
    }

    interface PracticeScoreMyActivityView {
        void showActivities(List<PracticeAcitivityBean> activities, boolean isMore);

        void showLoadError(String err, boolean isMore);
    }

    interface PracticeScoreMyActivityPresenter {
        void loadByVolId(String volId, String page);

        void loadByPhone(String phone, String page);

        void showList(List<PracticeAcitivityBean> activities, boolean isMore);

        void showMessage(String message, boolean isMore);
    }
}
