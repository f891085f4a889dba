/*
 * Declares the practice map's view, presenter and model roles. The presenter requests practices by
 * institution id and hands loaded lists or errors back, and the view shows the practices or a
 * message.
 */
package com.elledor.module_practice.map;

import com.elledor.webtv.commonlib.entity.civilized.PracticeListBean;

import java.util.List;

public interface PracticeMapContract {
    interface PracticeMapView {
        void showPractices(List<PracticeListBean> practiceListBeans);

        void showMessage(String msg);
    }

    interface PracticeMapPresenter {
        void requestPractices(String instId);

        void onPracticesLoaded(List<PracticeListBean> practiceListBeans);

        void onError(String stack);
    }

    interface PracticeMapModel {
        void requestPractices(String instId);
    }
}
