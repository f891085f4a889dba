/*
 * Joins the list view and its model. The constructor builds the model with this presenter as its
 * callback target. loadData is delegated to the model, and the model's two callbacks are forwarded
 * to view.showError or view.showList.
 */
package com.elledor.webtv.module_live.teletext.newlivelist;

import com.elledor.webtv.commonlib.entity.live.NewLiveListBean;

public class NewLiveListPresenter implements NewLiveListContract.NewLiveListPresenter {
    public NewLiveListContract.NewLiveListView view;
    public NewLiveListModel model;

    public NewLiveListPresenter(NewLiveListContract.NewLiveListView view) {
        this.view = view;
        model = new NewLiveListModel(this);
    }

    @Override
    public void loadData() {
        model.loadData();
    }


    @Override
    public void onLoadFailed() {
        view.showError();
    }

    @Override
    public void onDataLoaded(NewLiveListBean bean) {
        view.showList(bean);
    }
}
