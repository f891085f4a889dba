/*
 * Sits between PracticeNewHomeFragment and PracticeNewHomeModel. The fragment calls the request
 * methods, the model calls back into the result methods, and each method is a one-line forward.
 * The presenter builds its own model and hands it itself, so every result comes back through this
 * object.
 */
package com.elledor.module_practice.newhome;

import com.elledor.webtv.commonlib.entity.civilized.PracticeHomeMenuListBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeIsVolunteerBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeNewHomeBean;

/**
 * Passes requests to the model and results to the fragment without changing them.
 */
public class PracticeNewHomePresenter implements PracticeNewHomeContract.PracticeNewHomePresenter {

    /**
     * Target of every result method; it is set only in the constructor.
     */
    public PracticeNewHomeFragment fragment;
    public PracticeNewHomeModel model;

    public PracticeNewHomePresenter(PracticeNewHomeFragment fragment) {
        this.fragment = fragment;
        // Created here rather than passed in, so each presenter owns one model whose callbacks
        // point back at it.
        model = new PracticeNewHomeModel(this);
    }

    @Override
    public void getMenu() {
        model.getMenu();
    }

    @Override
    public void getHomeData(String instId, String userName) {
        model.getHomeData(instId, userName);
    }

    @Override
    public void getVolunteerInfo(String userName) {
        model.getVolunteerInfo(userName);
    }

    @Override
    public void setMenu(PracticeHomeMenuListBean bean) {
        fragment.setMenu(bean);
    }

    @Override
    public void setHomeData(PracticeNewHomeBean bean) {
        fragment.setHomeData(bean);
    }

    @Override
    public void setVolunteerInfo(PracticeIsVolunteerBean bean) {
        fragment.setVolunteerInfo(bean);
    }

    @Override
    public void showError(String msg) {
        fragment.showError(msg);
    }
}
