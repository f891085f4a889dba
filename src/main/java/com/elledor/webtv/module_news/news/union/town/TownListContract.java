package com.elledor.webtv.module_news.news.union.town;

import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.util.List;

/**
 * Contract for the town lists. The model reports results to the presenter, which forwards them to
 * the view.
 */
public interface TownListContract {
    interface TownListModel {
        void loadData(String sectionId);
    }

    interface TownListView {
        void showList(List<UnionBean> unionBeans);

        void showEmpty(String msg);

        void showError(String msg);

        /**
         * This is the no-network state. TownListFragment shows it with the no-network mask.
         */
        void showRetry(String msg);
    }

    interface TownListPresenter {
        void loadData(String sectionId);

        /**
         * The model calls this only with a non-empty list. A null or empty result comes through
         * showState instead.
         */
        void onDataLoaded(List<UnionBean> unionBeans);

        /**
         * The state is an int code and msg is the text to show. The presenter picks the view
         * method from the code.
         */
        void showState(int state, String msg);
    }
}
