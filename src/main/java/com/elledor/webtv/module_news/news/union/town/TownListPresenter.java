package com.elledor.webtv.module_news.news.union.town;

import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.util.List;

/**
 * Creates its own model and passes itself in, so results come back through onDataLoaded and
 * showState.
 */
public class TownListPresenter implements TownListContract.TownListPresenter {
    public TownListContract.TownListView view;
    public TownListModel model;

    public TownListPresenter(TownListContract.TownListView view) {
        this.view = view;
        this.model = new TownListModel(this);
    }

    @Override
    public void loadData(String sectionId) {
        // The call returns at once; the list or a state code comes back later through onDataLoaded
        // or showState.
        model.loadData(sectionId);
    }

    @Override
    public void onDataLoaded(List<UnionBean> unionBeans) {
        view.showList(unionBeans);
    }

    @Override
    public void showState(int state, String msg) {
        // 0 no network, 1 failed load, 2 nothing to show; other codes leave the view unchanged.
        switch (state) {
            case 0:
                view.showRetry(msg);
                break;
            case 1:
                view.showError(msg);
                break;
            case 2:
                view.showEmpty(msg);
                break;
            default:
                break;
        }
    }
}
