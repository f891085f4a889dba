/*
 * Relays between SmallVideoFragment and SmallVideoFragmentModel: list requests go to the model,
 * and the model's results and numbered errors go back to the view.
 */
package com.elledor.webtv.module_news.news.smallvideo.fragment;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public class SmallVideoFragmentPresenter implements SmallVideoFragmentContract.SVFragmentPresenter {
    public SmallVideoFragmentContract.SVFragmentView view;
    public SmallVideoFragmentModel model;

    public SmallVideoFragmentPresenter(SmallVideoFragment view) {
        this.view = view;
        this.model = new SmallVideoFragmentModel(this);
    }

    @Override
    public void dispatchError(int type, String error) {
        // Maps the error type to a view method: 0 network, 1 parse, 2 empty content, 3 refresh
        // error, 4 finishRefresh; any other value is dropped. SmallVideoFragmentModel only sends
        // types 1 to 4.
        switch (type) {
            case 0:
                view.showNetworkError(error);
                break;
            case 1:
                view.showParseError(error);
                break;
            case 2:
                view.showEmptyContent(error);
                break;
            case 3:
                view.showRefreshError(error);
                break;
            case 4:
                view.finishRefresh(error);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadList(String columnId, String page) {
        model.loadList(columnId, page);
    }

    @Override
    public void showNewsList(List<NewsBean> newsList, boolean needAdd) {
        view.showNewsList(newsList, needAdd);
    }
}
