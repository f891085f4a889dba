/*
 * Passes requests from LuckDrawTicketsInfoActivity to LuckDrawTicketsInfoModel and passes results
 * back. It holds the concrete activity and a model it creates with itself as the callback target,
 * and adds no logic beyond mapping showMessage types to view methods.
 */
package com.elledor.webtv.module_news.luckydraw.ticketsinfo;

import com.elledor.webtv.commonlib.entity.news.LuckDrawInfoBean;

import java.util.List;

public class LuckDrawTicketsInfoPresenter implements LuckDrawTicketsInfoContract.LuckDrawTicketsInfoPresenter {
    public LuckDrawTicketsInfoActivity view;
    public LuckDrawTicketsInfoModel model;

    public LuckDrawTicketsInfoPresenter(LuckDrawTicketsInfoActivity view) {
        this.view = view;
        model = new LuckDrawTicketsInfoModel(this);
    }

    @Override
    public void loadTickets(String phone, String lastId) {
        model.requestTickets(phone, lastId);
    }

    @Override
    public void onTicketsLoaded(List<LuckDrawInfoBean> ticketList, boolean loadMore) {
        view.showTickets(ticketList, loadMore);
    }

    @Override
    public void showMessage(int type, String msg) {
        // Type codes: 0 calls showEmpty, 1 and 5 call showToast, 2 calls showError, 3 calls
        // finishLoadMore and 4 calls showFailure; any other value is ignored. The shown model
        // sends only types 2 to 5.
        switch (type) {
            case 0:
                view.showEmpty(msg);
                break;
            case 1:
                view.showToast(msg);
                break;
            case 2:
                view.showError(msg);
                break;
            case 3:
                view.finishLoadMore(msg);
                break;
            case 4:
                view.showFailure(msg);
                break;
            case 5:
                view.showToast(msg);
                break;
        }
    }
}
