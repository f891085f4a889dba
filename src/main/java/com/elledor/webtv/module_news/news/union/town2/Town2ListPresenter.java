package com.elledor.webtv.module_news.news.union.town2;

import com.elledor.webtv.commonlib.entity.news.UnionBean;

import java.util.List;

/**
 * Creates its own model and passes itself in; results reach the view through onDataLoaded and
 * onError.
 */
public class Town2ListPresenter implements Town2ListContract.Town2ListPresenter {
    public Town2ListContract.Town2ListView view;
    public Town2ListModel model;

    public Town2ListPresenter(Town2ListContract.Town2ListView view) {
        this.view = view;
        // Each presenter owns one model, bound to it for the callbacks.
        this.model = new Town2ListModel(this);
    }

    @Override
    public void loadData(String sectionId) {
        model.requestData(sectionId);
    }

    /**
     * The whole tree comes in one request, so every page is the same request.
     */
    @Override
    public void loadPage(int preNum, String sectionId) {
        model.requestData(sectionId);
    }

    @Override
    public void onDataLoaded(List<UnionBean> unions) {
        view.showData(unions);
    }

    /**
     * 0 no network, 1 failed load, 2 nothing to show.
     */
    public void onError(int state, String msg) {
        // Any other code is ignored and leaves the view in whatever state it was.
        switch (state) {
            case 0:
                view.showNetError(msg);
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
