package com.elledor.webtv.commonlib.base;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.ChannelConfigService;

/**
 * Base of the MVP models: gets the app config service injected.
 */
public class BaseModel {

    @Autowired(name = "/app/config")
    public ChannelConfigService configService;

    public BaseModel() {
        // Injecting in the constructor sets configService before any subclass constructor body
        // runs.
        ARouter.getInstance().inject(this);
    }
}
