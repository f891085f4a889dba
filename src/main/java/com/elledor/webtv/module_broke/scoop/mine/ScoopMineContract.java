/*
 * Defines the calls between the user's scoop list screen and its presenter: the presenter asks for
 * one page, and the view receives either the list or one of several kinds of message.
 */
package com.elledor.webtv.module_broke.scoop.mine;

import com.elledor.webtv.commonlib.entity.circle.ScoopListBean;

import java.util.List;

/**
 * View and presenter roles of the user's own scoop list.
 */
public interface ScoopMineContract {

    interface ScoopMineView {
        /**
         * ScoopMinePresenter passes true for any page after "0" and false for the first page.
         */
        void showScoopList(List<ScoopListBean> list, boolean isRefresh);

        void showContent();

        void showMessage(String msg);

        void showEmptyMessage(String msg);

        void showRefreshError(String msg);

        void showNetworkError(String msg);

        void showToast(String msg);
    }

    interface ScoopMinePresenter {
        /**
         * page is a zero-based number in text form; the request sends it plus one.
         */
        void getMyNews(String page, String isPrivate);
    }
}
