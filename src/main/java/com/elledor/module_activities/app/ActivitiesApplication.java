/*
 * Keeps a static reference to the module's Application, set in onCreate and again in createModule,
 * and returns it from initFresco.
 */
package com.elledor.module_activities.app;

import android.app.Application;

import com.elledor.webtv.basiclib.base.BaseApplication;

public class ActivitiesApplication extends BaseApplication {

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
        ActivitiesApplication.application = application;
    }

    public static Application initFresco() {
        // Null until onCreate or createModule has run.
        return application;
    }
}
