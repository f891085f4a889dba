/*
 * Defines the view, presenter and model roles of the rank screen: ranks are requested by instId
 * and type, and a result or error message reaches the view.
 */
package com.elledor.module_practice.rank;

import com.elledor.webtv.commonlib.entity.civilized.PracticeRankBean;

public interface PracticeRankContract {
    interface PracticeRankView {
        void showRank(PracticeRankBean rankBean);
        void showError(String msg);
    }

    interface PracticeRankPresenter {
        void loadRank(String instId, int type);
        void handleRankResult(PracticeRankBean rankBean);
        void handleError(String msg);
    }

    interface PracticeRankModel {
        void requestRank(String instId, int type);
    }
}
