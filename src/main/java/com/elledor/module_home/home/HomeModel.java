/*
 * Reads the app configuration stored under the Hawk key "config" and reports it to the presenter,
 * or reports it missing when the key is absent.
 */
package com.elledor.module_home.home;

import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.commonlib.entity.config.AppConfigBean;

public class HomeModel implements HomeContract.HomeModel {
    public HomePresenter presenter;

    public HomeModel(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadConfig() {
        if (Hawk.contains("config")) {
            AppConfigBean bean = Hawk.get("config");
            presenter.onConfigLoaded(bean);
        } else {
            presenter.onConfigMissing();
        }
    }
}
