/*
 * Lazily creates one shared ActUtils on first call; its constructor asks ARouter to inject any
 * annotated fields.
 */
package com.elledor.module_activities.common;

import com.alibaba.android.arouter.launcher.ARouter;

public class ActUtils {

    public static ActUtils instance;

    public ActUtils() {
        ARouter.getInstance().inject(this);
    }

    public static ActUtils getInstance() {
        if (instance == null) {
            instance = new ActUtils();
        }
        return instance;
    }

}
