/*
 * Groups the three roles of the practice activity list. The model fetches a page by institution,
 * by organisation or by site, the view receives either a list or a message, and the presenter
 * carries both sets of calls between them. In PracticeActModel, hasNext is passed as true for any
 * page other than "1".
 */
package com.elledor.module_practice.activity;

import com.elledor.webtv.commonlib.entity.civilized.PracticeAcitivityBean;

import java.util.List;

public interface PracticeActContract {

    interface PracticeActModel {
        void loadByInst(String instId, String page, String phone);

        void loadByOrg(String orgId, String page);

        void loadBySite(String page, String status, String key, String type);
    }

    interface PracticeActView {
        void showList(List<PracticeAcitivityBean> acitivityBeans, boolean hasNext);

        void showMessage(String message, boolean hasNext);
    }

    interface PracticeActPresenter {
        void loadByInst(String instId, String page, String phone);

        void loadByOrg(String orgId, String page);

        void loadBySite(String page, String status, String key, String type);

        void showList(List<PracticeAcitivityBean> acitivityBeans, boolean hasNext);

        void showMessage(String message, boolean hasNext);
    }
}
