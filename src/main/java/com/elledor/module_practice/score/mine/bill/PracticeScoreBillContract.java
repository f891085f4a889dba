/*
 * The model loads records by volunteer id, year and month; the view shows either a list or a
 * message.
 */
package com.elledor.module_practice.score.mine.bill;

import com.elledor.webtv.commonlib.entity.civilized.PracticeScoreBillBean;

import java.util.List;

/**
 * Contract for a volunteer's points statement of one month.
 */
public interface PracticeScoreBillContract {

    interface PracticeScoreBillModel {
        void loadBills(String volId, String year, String month);
    }

    interface PracticeScoreBillView {
        void showScoreBills(List<PracticeScoreBillBean> scoreBillBeans);

        void showError(String message);
    }

    /**
     * Extending both gives the presenter loadBills and both show methods, so it can serve the view
     * and the model alike.
     */
    interface PracticeScoreBillPresenter extends PracticeScoreBillModel, PracticeScoreBillView {
    }
}
