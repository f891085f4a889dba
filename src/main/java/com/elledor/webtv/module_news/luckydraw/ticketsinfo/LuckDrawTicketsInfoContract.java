/*
 * Declares the three roles of the invoice list screen. The view calls loadTickets, the presenter
 * passes it on to requestTickets, and the model answers through onTicketsLoaded or showMessage,
 * which the presenter turns into view calls. lastId is the paging cursor, and "0" means the first
 * page.
 */
package com.elledor.webtv.module_news.luckydraw.ticketsinfo;

import com.elledor.webtv.commonlib.entity.news.LuckDrawInfoBean;

import java.util.List;

public interface LuckDrawTicketsInfoContract {
    interface LuckDrawTicketsInfoView {
        void showError(String msg);
        void showEmpty(String msg);
        void showToast(String msg);
        void showTickets(List<LuckDrawInfoBean> ticketList, boolean loadMore);
        void showFailure(String msg);
        void finishLoadMore(String msg);
    }

    interface LuckDrawTicketsInfoPresenter {
        void loadTickets(String phone, String lastId);
        void onTicketsLoaded(List<LuckDrawInfoBean> ticketList, boolean loadMore);
        void showMessage(int type, String msg);
    }

    interface LuckDrawTicketsInfoModel {
        void requestTickets(String phone, String lastId);
    }

}
