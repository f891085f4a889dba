/*
 * Passes requests from the activity to the model and the model's results back to the activity. It
 * holds no state beyond those two references. Its constructor creates the model with itself as the
 * callback target, so each presenter has its own model.
 */
package com.elledor.webtv.module_news.news.goodlife.list;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public class GoodLifeListPresenter implements GoodLifeListContract.GoodLifeListPresenter {

    public GoodLifeListActivity view;
    public GoodLifeListModel model;

    public GoodLifeListPresenter(GoodLifeListActivity view) {
        this.view = view;
        this.model = new GoodLifeListModel(this);
    }

    @Override
    public void loadNewsList(String id, String idx) {
        model.loadNewsList(id, idx);
    }

    @Override
    public void showNewsList(List<NewsBean> list, boolean isLoadMore) {
        view.showNewsList(list, isLoadMore);
    }

    @Override
    public void queryPageCount(String id) {
        model.queryPageCount(id);
    }

    @Override
    public void onCountLoaded(int count) {
        view.onCountLoaded(count);
    }

    /**
     * Maps codes to view calls: 0 is a network error, 1 and 5 show a toast, 2 calls showError
     * (Empty state), 3 calls showNoMore and 4 calls showEmpty (Error state). Any other code does
     * nothing.
     */
    @Override
    public void dispatchError(int what, String msg) {
        switch (what) {
            case 0: {
                view.showNetworkError(msg);
                break;
            }
            case 1: {
                view.showErrorToast(msg);
                break;
            }
            case 2: {
                view.showError(msg);
                break;
            }
            case 3: {
                view.showNoMore(msg);
                break;
            }
            case 4: {
                view.showEmpty(msg);
                break;
            }
            case 5: {
                view.showErrorToast(msg);
                break;
            }
        }
    }

    @Override
    public void resetAndLoad() {
        view.resetAndLoad();
    }

}
