/*
 * Connects HomeActivity and HomeModel for the configuration load: loadConfig goes to the model,
 * which calls back into this presenter, and both outcomes go unchanged to the activity.
 */
package com.elledor.module_home.home;

import com.elledor.webtv.commonlib.entity.config.AppConfigBean;

public class HomePresenter implements HomeContract.HomePresenter {
    public HomeActivity activity;
    public HomeModel model;

    public HomePresenter(HomeActivity activity) {
        this.activity = activity;
        // The model gets this presenter so its results come back here.
        this.model = new HomeModel(this);
    }

    @Override
    public void onConfigMissing() {
        activity.onConfigMissing();
    }

    @Override
    public void loadConfig() {
        model.loadConfig();
    }

    @Override
    public void onConfigLoaded(AppConfigBean result) {
        activity.onConfigLoaded(result);
    }
}
