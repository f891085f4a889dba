/*
 * Injects into a ShareUtils the provider registered at "/intergral/service", after first fetching
 * ARouter's serialization service.
 */
package com.elledor.webtv.commonlib.utils.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.IntergralService;

public class ShareUtils$$ARouter$$Autowired implements ISyringe {

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException when target is not a ShareUtils.
        ShareUtils substitute = (ShareUtils) target;
        substitute.intergralService = (IntergralService) ARouter.getInstance().build("/intergral/service").navigation();
    }
}
