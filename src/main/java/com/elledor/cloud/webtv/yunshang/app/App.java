/*
 * Builds the app from module Application objects: each lifecycle hook of this Application is
 * forwarded to every entry of a fixed array, in array order. attachBaseContext forwards
 * attachModule once the base context exists. onCreate starts ARouter, Hawk and the picture
 * picker's app reference before createModule runs, so the modules find them ready. It also
 * supplies the PictureSelector engine, which creates a GlideEngine.
 */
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
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.orhanobut.hawk.Hawk;

/**
 * The app's Application: starts the router and the key-value store, then hands the application to
 * each module's Application hooks. It hands the picture picker its image engine.
 */
public class App extends BaseApplication implements IApp {
    /**
     * Plain instances, not registered with the system as Applications; they only get the hooks
     * below, and nothing here calls their onCreate.
     */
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
        PictureAppMaster.getInstance().setApp(this);
        createModule(this);
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        return new PictureSelectorEngine() {
            @Override
            public ImageEngine createEngine() {
                // A new engine is built on each call; GlideEngine keeps no fields.
                return new GlideEngine();
            }

            @Override
            public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
                // the screens take the picks in onActivityResult
                return null;
            }
        };
    }

    @Override
    public void createModule(Application application) {
        // ComminApplication receives each hook first and ActivitiesApplication last.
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
