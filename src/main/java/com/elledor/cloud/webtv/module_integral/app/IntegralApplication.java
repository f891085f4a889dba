/*
 * Holds a static Application reference for the coins module: onCreate sets it when this class is
 * the running Application, and createModule sets it when another Application passes itself in;
 * CashPresenter reads it for network checks.
 */
package com.elledor.cloud.webtv.module_integral.app;

import android.app.Application;

import com.elledor.webtv.basiclib.base.BaseApplication;

/**
 * The coins module's Application: keeps the host application for the module's network checks.
 */
public class IntegralApplication extends BaseApplication {

    public static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    @Override
    public void attachModule(Application application) {

    }

    @Override
    public void createModule(Application application) {
        IntegralApplication.application = application;
    }

    public static Application getAppContext() {
        return application;
    }
}
