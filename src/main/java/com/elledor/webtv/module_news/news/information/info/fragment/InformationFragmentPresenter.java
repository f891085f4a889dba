/*
 * Sits between the fragment and InformationFragmentModel. Load requests from the view are
 * forwarded to the model it creates, and results from the model are passed straight on to the
 * view. Only dispatchState adds logic, turning integer outcome codes into view calls.
 */
package com.elledor.webtv.module_news.news.information.info.fragment;

import com.elledor.webtv.commonlib.entity.news.AdvHomeBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

public class InformationFragmentPresenter implements InformationFragmentContract.InformationFragmentPresenter {
    public InformationFragment view;
    public InformationFragmentModel model;

    public InformationFragmentPresenter(InformationFragment view) {
        this.view = view;
        // Passing this gives the model its callback target; view is assigned first, so callbacks
        // can already reach it.
        model = new InformationFragmentModel(this);
    }

    @Override
    public void showTopArticle(int number) {
        view.showTopArticle(number);
    }

    @Override
    public void showAdv(List<AdvHomeBean> list) {
        view.showAdv(list);
    }

    @Override
    public void showNews(List<NewsBean> list, boolean isLoadMore) {
        view.showNews(list, isLoadMore);
    }

    @Override
    public void dispatchState(int state, String msg) {
        // Codes 0 to 5 each map to one view method, with 1 and 5 both showing a toast; any other
        // code is ignored. Example: a failed load-more sends 5, which shows the message as a
        // toast.
        switch (state) {
            case 0:
                view.showLoadFailure(msg);
                break;
            case 1:
                view.showToast(msg);
                break;
            case 2:
                view.showNoContent(msg);
                break;
            case 3:
                view.showParseError(msg);
                break;
            case 4:
                view.showNoMore(msg);
                break;
            case 5:
                view.showToast(msg);
            default:
                break;
        }
    }

    @Override
    public void showLoadError() {
        view.showLoadError();
    }

    @Override
    public void showAdvMessage(String message) {
        view.showAdvMessage(message);
    }

    @Override
    public void loadTopArticle(String catalogId) {
        model.loadTopArticle(catalogId);
    }

    @Override
    public void loadNews(String InnerCode, String ID) {
        model.loadNews(InnerCode, ID);
    }

    @Override
    public void loadAdv(String catalogId) {
        model.loadAdv(catalogId);
    }

}
