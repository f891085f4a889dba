package com.elledor.webtv.module_live.teletext.newlivelist;

import com.elledor.webtv.commonlib.entity.live.NewLiveListBean;

/**
 * Contract of the live list: the model loads the lists, the presenter hands them to the view.
 */
public interface NewLiveListContract {

    /**
     * The view either shows the error mask or the whole list. There is no paging.
     */
    interface NewLiveListView {
        void showError();

        void showList(NewLiveListBean bean);
    }

    interface NewLiveListPresenter {
        void loadData();

        /**
         * Called by the model, and passed on to the view.
         */
        void onLoadFailed();

        void onDataLoaded(NewLiveListBean bean);
    }

    interface NewLiveListModel {
        void loadData();
    }
}
