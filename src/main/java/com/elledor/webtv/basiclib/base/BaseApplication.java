package com.elledor.webtv.basiclib.base;

import android.app.Application;

import com.elledor.webtv.basiclib.utils.ContextUtilts;

/**
 * Base of the module Application classes: the host application calls createModule when it starts
 * and attachModule when it attaches; onCreate makes the context reachable through ContextUtilts.
 */
public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate; before this point ContextUtilts.getContext() returns null.
        ContextUtilts.getOrCreateInstance().setContext(this);
    }

    public abstract void createModule(Application application);

    public abstract void attachModule(Application application);
}
