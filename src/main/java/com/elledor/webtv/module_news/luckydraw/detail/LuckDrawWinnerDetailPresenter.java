/*
 * Connects LuckDrawWinnerDetailActivity to its model: loadData is forwarded unchanged, and the
 * model's results come back as onDataLoaded, which hands the list to showList, or as showMessage,
 * which picks a view reaction by state.
 */
package com.elledor.webtv.module_news.luckydraw.detail;

import com.elledor.webtv.commonlib.entity.news.LuckDrawInfoBean;

import java.util.List;

public class LuckDrawWinnerDetailPresenter implements LuckDrawWinnerDetailContract.LuckDrawWinnerDetailPresenter {
    public LuckDrawWinnerDetailActivity view;
    public LuckDrawWinnerDetailModel model;

    public LuckDrawWinnerDetailPresenter(LuckDrawWinnerDetailActivity view) {
        this.view = view;
        // The model gets this presenter so it can call back; the two hold references to each
        // other.
        model = new LuckDrawWinnerDetailModel(this);
    }

    @Override
    public void loadData(String phone, String lastId) {
        model.loadData(phone, lastId);
    }

    @Override
    public void onDataLoaded(boolean isRefresh, List<LuckDrawInfoBean> discoverList) {
        view.showList(isRefresh, discoverList);
    }

    /**
     * state picks the view reaction: 2 no winning records, 3 end of load-more, 4 failure on the
     * first page, 5 failure on a later page (toast only).
     */
    @Override
    public void showMessage(int state, String msg) {
        // A state outside 2 to 5 matches no case, so the message is dropped.
        switch (state) {
            case 2:
                view.showNetworkError(msg);
                break;
            case 3:
                view.finishLoadMore(msg);
                break;
            case 4:
                view.showErrorView(msg);
                break;
            case 5:
                view.showToast(msg);
                break;
        }
    }
}
