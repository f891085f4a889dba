/*
 * Defines the three roles of the page-loading screen: the view asks the presenter for a page, the
 * presenter forwards the request to the model, and the model reports results back to the
 * presenter.
 */
package com.elledor.module_practice.substreet.fragment;

import com.elledor.webtv.commonlib.entity.civilized.PracticeListBean;

import java.util.List;

public interface SubStreetContract {
    interface SubStreetModel {
        void loadPage(String instId, String type, String page);
    }


    /**
     * Has the same result callbacks as the view, so the model can report to the presenter and the
     * presenter can hand each result to the view unchanged.
     */
    interface SubStreetPresenter {
        void loadPage(String instId, String type, String page);
        void showList(List<PracticeListBean> list, boolean isLoadmore);
        void showError(String error, boolean isLoadmore);
    }


    interface SubStreetView {
        void showList(List<PracticeListBean> list, boolean isLoadmore);
        void showError(String error, boolean isLoadmore);
    }
}
