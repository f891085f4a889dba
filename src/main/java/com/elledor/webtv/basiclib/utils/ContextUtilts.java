package com.elledor.webtv.basiclib.utils;

import android.content.Context;

/**
 * Process-wide holder of a Context, set by BaseApplication for code that has none at hand.
 */
public class ContextUtilts {
    private static ContextUtilts instance;
    private Context context;

    /**
     * Synchronized so that threads racing on the first call still get the same instance.
     */
    public static synchronized ContextUtilts getOrCreateInstance() {
        if (instance == null) {
            instance = new ContextUtilts();
        }
        return instance;
    }

    /**
     * Null until BaseApplication.onCreate has run.
     */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
