/*
 * Relays between the fragment and the model without changing anything: load calls go from the view
 * to a model built with this presenter as its callback target, and the model's results pass
 * straight on to the view's showList or showError.
 */
package com.elledor.module_practice.volunteer.newlist.newvol.fragment;

import com.elledor.webtv.commonlib.entity.civilized.PracticeVolunteerBean;

import java.util.List;

public class PracticeVolunteerNewPresenter implements PracticeVolunteerNewContract.PracticeVolunteerNewPresenter {
    public PracticeVolunteerNewModel model;
    public PracticeVolunteerNewContract.PracticeVolunteerNewView view;

    /**
     * The model is built here and given this presenter, so each presenter owns one model wired
     * back to it.
     */
    public PracticeVolunteerNewPresenter(PracticeVolunteerNewContract.PracticeVolunteerNewView view) {
        this.view = view;
        this.model = new PracticeVolunteerNewModel(this);
    }

    @Override
    public void loadByPoints(String page) {
        model.loadByPoints(page);
    }

    @Override
    public void loadByProject(String page) {
        model.loadByProject(page);
    }

    @Override
    public void loadByTime(String page) {
        model.loadByTime(page);
    }

    @Override
    public void showList(List<PracticeVolunteerBean> successModel, boolean noMore) {
        view.showList(successModel, noMore);
    }

    @Override
    public void showError(String errorModel, boolean noMore) {
        view.showError(errorModel, noMore);
    }
}
