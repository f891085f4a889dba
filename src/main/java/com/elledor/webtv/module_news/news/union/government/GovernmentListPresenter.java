/*
 * Sits between the list view and GovernmentListModel. Loads go to the model it creates, and the
 * model's lists and numeric states come back here to be turned into view calls.
 */
package com.elledor.webtv.module_news.news.union.government;

import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.util.List;

public class GovernmentListPresenter implements GovernmentListContract.GovernmentListPresenter {
    public GovernmentListContract.GovernmentListView view;
    public GovernmentListModel model;

    public GovernmentListPresenter(GovernmentListContract.GovernmentListView view) {
        this.view = view;
        this.model = new GovernmentListModel(this);
    }

    @Override
    public void loadUnions(String setions) {
        model.loadUnions(setions);
    }

    @Override
    public void showUnions(List<UnionBean> results) {
        view.showUnions(results);
    }

    @Override
    public void showState(int state, String msg) {
        // State 1 calls showEmpty, 2 calls showError and 0 calls showNetworkError; any other value
        // changes nothing, so a state of 3 leaves the view as it was.
        switch (state) {
            case 1:
                view.showEmpty(msg);
                break;
            case 2:
                view.showError(msg);
                break;
            case 0:
                view.showNetworkError(msg);
                break;
            default:
                break;
        }
    }
}
