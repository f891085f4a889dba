/*
 * Declares the three roles of the invoice lottery page: the view methods that receive results, the
 * presenter methods the page calls, and the model's request methods, which mirror the presenter's
 * one for one.
 */
package com.elledor.webtv.module_news.luckydraw.fragment;

import com.elledor.webtv.commonlib.entity.news.LuckDrawInfoBean;
import com.elledor.webtv.commonlib.entity.news.LuckDrawLiveBean;
import com.elledor.webtv.commonlib.entity.news.LuckDrawPhaseBean;
import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.util.List;

/**
 * View, presenter and model contracts of the invoice lottery page.
 */
public interface LuckDrawFragmentContract {
    interface LuckDrawView {
        /** No running phase: the invoice form is hidden. */
        void showInvoiceEmpty(String message);

        /**
         * flag says whether the list should be shown; the model passes false with a null list when
         * the request fails.
         */
        void showLive(boolean flag, List<LuckDrawLiveBean> liveBeans);

        void showBanner(boolean flag, List<NewsBean> newsBeans);

        /**
         * message is the text to show, either a fixed success text or the error's own message.
         */
        void showSubmitResult(boolean success, String message);

        /** A null list means the phone has no invoices. */
        void showTickets(List<LuckDrawInfoBean> luckDrawInfoBeans);

        /**
         * result is false with a null list when there are no winnings, and true only for a
         * non-null, non-empty list, so the list needs no null check when result is true.
         */
        void showWinnerResult(boolean result, List<LuckDrawInfoBean> luckDrawInfoBeans);

        void showError(String errorMsg);

        void showPhase(LuckDrawPhaseBean luckDrawPhaseBean);

        void showMessage(String message);
    }

    interface LuckDrawFragmentPresenter {
        void getPhase();

        void getBanner(String catalogId);

        /**
         * @param type "1" 一级栏目, "2" 二级栏目
         */
        void getLive(String columnId, String type);

        void queryWinner(String phone);

        void queryTickets(String phone);

        void commitInvoice(String code, String num, String sum, String date, String phone, String business);
    }

    interface LuckDrawFragmentModel {
        void requestPhase();

        void requestBanner(String catalogId);

        void requestLive(String columnId, String type);

        void requestWinner(String phone);

        void requestTickets(String phone);

        void requestCommit(String code, String num, String sum, String date, String phone, String business);
    }
}
