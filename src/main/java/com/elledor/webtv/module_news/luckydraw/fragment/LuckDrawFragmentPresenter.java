/*
 * Holds the page and its model together: the constructor builds the model with this presenter, and
 * each method is a single call with its arguments unchanged.
 */
package com.elledor.webtv.module_news.luckydraw.fragment;

/**
 * Passes the page's requests to the model; the model reports its results to this presenter's view.
 */
public class LuckDrawFragmentPresenter implements LuckDrawFragmentContract.LuckDrawFragmentPresenter {
    /**
     * Public because the model reads it to deliver every result; it is the model's only link back
     * to the page.
     */
    public LuckDrawFragment view;
    public LuckDrawFragmentModel model;

    public LuckDrawFragmentPresenter(LuckDrawFragment view) {
        this.view = view;
        model = new LuckDrawFragmentModel(this);
    }

    @Override
    public void getPhase() {
        model.requestPhase();
    }

    @Override
    public void getBanner(String catalogId) {
        model.requestBanner(catalogId);
    }

    @Override
    public void getLive(String columnId, String type) {
        model.requestLive(columnId, type);
    }

    @Override
    public void queryWinner(String phone) {
        model.requestWinner(phone);
    }

    @Override
    public void queryTickets(String phone) {
        model.requestTickets(phone);
    }

    @Override
    public void commitInvoice(String code, String num, String sum, String date, String phone, String business) {
        model.requestCommit(code, num, sum, date, phone, business);
    }
}
