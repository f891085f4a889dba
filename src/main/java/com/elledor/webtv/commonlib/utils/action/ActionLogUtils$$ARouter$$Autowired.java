/*
 * Performs ARouter field injection for ActionLogUtils. inject first looks up the
 * SerializationService, then casts the target to ActionLogUtils and sets its userService from the
 * "/user/userInfo" route. The ActionLogUtils constructor triggers it through
 * ARouter.getInstance().inject(this).
 */
package com.elledor.webtv.commonlib.utils.action;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.UserService;

public class ActionLogUtils$$ARouter$$Autowired implements ISyringe {

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ActionLogUtils substitute = (ActionLogUtils) target;
        substitute.userService = (UserService) ARouter.getInstance().build("/user/userInfo").navigation();
    }
}
