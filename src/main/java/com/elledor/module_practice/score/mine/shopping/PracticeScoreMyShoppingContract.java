/*
 * Splits redeemed-item loading into a model that fetches one page, a view that shows a list or a
 * message, and a presenter that carries calls in both directions.
 */
package com.elledor.module_practice.score.mine.shopping;

import com.elledor.webtv.commonlib.entity.civilized.PracticeScoreMyShoppingBean;

import java.util.List;

/**
 * Contract for the items a volunteer has redeemed, one page at a time.
 */
public interface PracticeScoreMyShoppingContract {

    interface PracticeScoreMyShoppingModel {
        void loadPage(String volId, String page);
    }

    interface PracticeScoreMyShoppingView {
        /**
         * isLoadMore tells the view whether to append to its list or replace it.
         */
        void showList(List<PracticeScoreMyShoppingBean> items, boolean isLoadMore);

        void showMessage(String msg, boolean isLoadMore);
    }

    interface PracticeScoreMyShoppingPresenter {
        void loadPage(String volId, String page);

        void showList(List<PracticeScoreMyShoppingBean> items, boolean isLoadMore);

        void showMessage(String msg, boolean isLoadMore);
    }
}
