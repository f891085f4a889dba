/*
 * Declares the three roles of the item detail screen: the model makes requests, the view shows
 * results, and the presenter passes calls down and results back up.
 */
package com.elledor.module_practice.score.shop.detail;

import com.elledor.webtv.commonlib.entity.civilized.PracticeShopListBean;

public interface PracticeScoreShopDetailContract {

    interface PracticeScoreShopDetailModel{
        void loadDetail(String id);

        void exchange(String itemId, String volId, String userName);
    }

    interface PracticeScoreShopDetailPresenter{
        void loadDetail(String id);

        void showDetail(PracticeShopListBean data);

        void exchange(String itemId, String volId, String userName);

        /**
         * Takes a non-success exchange code, or -1 for a failed request, and turns it into a view
         * message.
         */
        void handleExchangeCode(int code);

        void showError(String message);

        void showExchangeSuccess(String message);
    }

    interface PracticeScoreShopDetailView{
        void showDetail(PracticeShopListBean data);

        void showError(String message);

        void showExchangeSuccess(String message);

        void showExchangeError(String message);
    }

}
