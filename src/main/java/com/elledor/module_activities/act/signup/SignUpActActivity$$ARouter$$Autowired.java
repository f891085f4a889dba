/*
 * Fills SignUpActActivity's fields from its launch intent: inject looks up a SerializationService
 * through ARouter, then copies the int extra "actId" into mActId, keeping the current value when
 * the extra is absent.
 */
package com.elledor.module_activities.act.signup;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignUpActActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SignUpActActivity substitute = (SignUpActActivity)target;
        substitute.mActId = substitute.getIntent().getIntExtra("actId", substitute.mActId);
    }
}
