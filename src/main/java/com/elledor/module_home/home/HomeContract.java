/*
 * Declares the callbacks for loading the app configuration: the model finds a stored config or
 * none, and the presenter passes either outcome on to the view.
 */
package com.elledor.module_home.home;

import com.elledor.webtv.commonlib.entity.config.AppConfigBean;

public interface HomeContract {
    interface HomeView{
        void onConfigLoaded(AppConfigBean result);

        void onConfigMissing();

    }
    interface HomePresenter{
        void onConfigLoaded(AppConfigBean result);

        void onConfigMissing();

        void loadConfig();
    }
    interface HomeModel{

        void loadConfig();
    }

}
