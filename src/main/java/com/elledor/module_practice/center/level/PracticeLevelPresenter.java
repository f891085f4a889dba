/*
 * Relays between the level activity and its model. It creates the model with itself as the
 * callback target, passes loadLevels down, and hands results and errors straight back to the view
 * unchanged.
 */
package com.elledor.module_practice.center.level;

import com.elledor.webtv.commonlib.entity.civilized.PracticeLevelBean;

import java.util.List;

public class PracticeLevelPresenter implements PracticeLevelContract.PracticeLevelPresenter {
    /**
     * Typed as the concrete activity rather than the view interface, so the presenter can only be
     * used with PracticeLevelActivity.
     */
    public PracticeLevelActivity view;
    public PracticeLevelModel model;


    public PracticeLevelPresenter(PracticeLevelActivity view) {
        this.view = view;
        this.model = new PracticeLevelModel(this);
    }

    @Override
    public void loadLevels() {
        model.loadLevels();
    }

    @Override
    public void showLevels(List<PracticeLevelBean> levelList) {
        view.showLevels(levelList);
    }

    @Override
    public void showError(String error) {
        view.showError(error);
    }
}
