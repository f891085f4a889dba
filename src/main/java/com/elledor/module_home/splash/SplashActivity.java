/*
 * Fetches the app config for the current site and shows a loading mask while it waits. initData
 * starts loadConfig, and the mask's reload button calls it again after an error. On success, the
 * whole config is saved to Hawk under "config", each settings entry is copied into CommonUtils'
 * config, the home screen is opened, and the splash finishes. On failure, the request's message
 * shows in the mask until the user reloads.
 */
package com.elledor.module_home.splash;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.elledor.module_home.R;
import com.elledor.module_home.common.HomeUrl;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.config.AppConfigBean;
import com.weavey.loading.lib.LoadingLayout;

import java.util.Map;

/**
 * The splash: fetches the app config into Hawk "config" and opens the home screen; on failure it shows
 * the error with a reload.
 */
@Route(path = "/home/splash")
public class SplashActivity extends BaseActivity {
    public LoadingLayout loadingMask;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_splash;
    }

    @Override
    public void initView() {
        loadingMask = findViewById(R.id.loading_mask);
        // A retry goes through the same loadConfig path as the first attempt.
        loadingMask.setOnReloadListener(v -> loadConfig());
    }

    @Override
    public void initData() {
        loadConfig();
    }

    public void loadConfig() {
        // The status is reset on every call, so a retry replaces the error view with the loading
        // view.
        loadingMask.setStatus(LoadingLayout.Loading);
        EasyHttp.get(HomeUrl.appConfigUrl)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .execute(new SimpleCallBack<AppConfigBean>() {
                    @Override
                    public void onError(ApiException e) {
                        loadingMask.setErrorText(e.getMessage());
                        loadingMask.setStatus(LoadingLayout.Error);
                    }

                    @Override
                    public void onSuccess(AppConfigBean config) {
                        Hawk.put("config", config);
                        // Null settings are skipped, but the config is still saved and the home
                        // screen still opens.
                        if (config.getSettings() != null) {
                            for (Map.Entry<String, Object> setting : config.getSettings().entrySet()) {
                                CommonUtils.getInstance().setConfig(setting.getKey(), setting.getValue());
                            }
                        }
                        ARouter.getInstance().build("/home/homeAct").navigation(SplashActivity.this);
                        // Finishing after navigation removes the splash, so pressing back from
                        // home does not return to it.
                        finish();
                    }
                });
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // This screen keeps its request logic inline and has no presenter.
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setupImmersionBar();
    }
}
