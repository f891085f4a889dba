/*
 * Declares the roles of the section list screen. The model loads a section's entries, the
 * presenter turns results and numeric states into view calls, and the view shows either a list or
 * one of three message states.
 */
package com.elledor.webtv.module_news.news.union.government;

import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.util.List;

public interface GovernmentListContract {
    interface GovernmentListModel {
        void loadUnions(String setions);
    }

    interface GovernmentListView {
        void showUnions(List<UnionBean> results);

        void showNetworkError(String msg);

        void showEmpty(String msg);

        void showError(String msg);
    }

    interface GovernmentListPresenter {
        void loadUnions(String setions);

        void showUnions(List<UnionBean> results);

        void showState(int state, String msg);
    }
}
