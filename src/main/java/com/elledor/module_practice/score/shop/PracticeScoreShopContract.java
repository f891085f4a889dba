/*
 * Declares the three roles of the points shop list screen. The view shows a page or a message, the
 * presenter passes loadPage to the model and passes results back, and the model fetches by page
 * string.
 */
package com.elledor.module_practice.score.shop;

import com.elledor.webtv.commonlib.entity.civilized.PracticeShopListBean;

import java.util.List;

public interface PracticeScoreShopContract {

    interface PracticeScoreShopView {
        void showList(List<PracticeShopListBean> items, boolean isLoadMore);

        void showMessage(String message, boolean isLoadMore);
    }

    interface PracticeScoreShopPresenter {
        void loadPage(String page);

        void showList(List<PracticeShopListBean> items, boolean isLoadMore);

        void showMessage(String msg, boolean isLoadMore);
    }

    interface PracticeScoreShopModel {
        void loadPage(String page);
    }
}
