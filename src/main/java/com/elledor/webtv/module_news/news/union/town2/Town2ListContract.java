/*
 * Declares the presenter, model and view roles of the section screen: loadData starts a request
 * for a section id, and the view receives the list or an empty, error or network-error message.
 */
package com.elledor.webtv.module_news.news.union.town2;

import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.util.List;

public interface Town2ListContract {
    interface Town2ListPresenter {
        void loadData(String sectionId);

        void loadPage(int preNum, String sectionId);

        void onDataLoaded(List<UnionBean> newAdv);

    }

    interface Town2ListModel {
        void requestData(String sectionId);
    }

    interface Town2ListView {
        void showData(List<UnionBean> newAdv);

        void showEmpty(String msg);

        void showError(String msg);

        void showNetError(String msg);
    }
}
