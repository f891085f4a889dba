/*
 * Keeps the module's Application in a static field, set by onCreate, createModule or attachModule,
 * whichever ran last, and returned by initFresco.
 */
package com.elledor.webtv.module_user.app;

import android.app.Application;

import com.elledor.webtv.basiclib.base.BaseApplication;

public class UserApplication extends BaseApplication {
    public static Application application;

    @Override
    public void createModule(Application application) {
        this.application = application;
    }

    /**
     * Returns null until one of those three methods has run.
     */
    public static Application initFresco(){
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    @Override
    public void attachModule(Application application) {
        this.application = application;
    }


}
