/*
 * Declares the three roles of the trend list: the view asks the presenter to load a page by id,
 * and the model's list or error goes back through the presenter to the view, flagged true for
 * pages after the first.
 */
package com.elledor.module_practice.substreet.trend;

import com.elledor.webtv.commonlib.entity.civilized.PracticeTrendBean;

import java.util.List;

public interface PracticeTrendContract {

    interface PracticeTrendView {
        void showList(List<PracticeTrendBean> beanList, boolean isRefresh);

        void showError(String error, boolean isRefresh);
    }

    interface PracticeTrendModel {
        void loadData(String id, String page, boolean isOrg);
    }

    interface PracticeTrendPresenter {
        void loadData(String id, String page, boolean isOrg);

        void showList(List<PracticeTrendBean> resultList, boolean isRefresh);

        void showError(String error, boolean isRefresh);
    }

}
