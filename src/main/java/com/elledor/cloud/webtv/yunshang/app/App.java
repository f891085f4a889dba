package com.elledor.cloud.webtv.yunshang.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.cloud.webtv.module_integral.app.IntegralApplication;
import com.elledor.module_activities.app.ActivitiesApplication;
import com.elledor.webtv.basiclib.base.BaseApplication;
import com.elledor.webtv.commonlib.base.ComminApplication;
import com.elledor.webtv.module_circle.app.CircleApplication;
import com.elledor.webtv.module_user.app.UserApplication;
import com.orhanobut.hawk.Hawk;

/**
 * The app's Application: starts the router and the key-value store, then hands the application to
 * each module's Application hooks.
 */
public class App extends BaseApplication {
    private final BaseApplication[] modules = {
            new ComminApplication(),
            new UserApplication(),
            new IntegralApplication(),
            new CircleApplication(),
            new ActivitiesApplication(),
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        attachModule(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        Hawk.init(this).build();
        createModule(this);
    }

    @Override
    public void createModule(Application application) {
        for (BaseApplication module : modules) {
            module.createModule(application);
        }
    }

    @Override
    public void attachModule(Application application) {
        for (BaseApplication module : modules) {
            module.attachModule(application);
        }
    }
}
