/*
 * Declares the three roles of the street detail screen: the view shows a loaded bean or an error
 * message, the presenter loads and forwards results, and the model fetches by street id.
 */
package com.elledor.module_practice.substreet.detail;

import com.elledor.webtv.commonlib.entity.civilized.PracticeListBean;

/**
 * 镇级服务队详情
 *
 */
public interface StreetDetailContract {
    interface StreetDetailView {
        void showDetail(PracticeListBean bean);
        void showError(String error);
    }

    interface StreetDetailPresenter {
        void loadDetail(String streetId);
        void handleDetail(PracticeListBean bean);
        void handleError(String error);
    }

    interface StreetDetialModel {
        void loadDetail(String streetId);
    }
}
