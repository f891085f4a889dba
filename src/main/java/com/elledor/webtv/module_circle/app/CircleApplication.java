/*
 * An application class whose module hooks are left empty and whose onCreate does only what
 * BaseApplication does.
 */
package com.elledor.webtv.module_circle.app;

import android.app.Application;

import com.elledor.webtv.basiclib.base.BaseApplication;

public class CircleApplication extends BaseApplication {

    @Override
    public void attachModule(Application application) {

    }

    @Override
    public void createModule(Application application) {

    }

    @Override
    public void onCreate(){
        super.onCreate();
    }
}
