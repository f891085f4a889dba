/*
 * ARouter injector for AddCircleModel: inject looks up the serialization service and fills the
 * model's intergralService by navigating to the route named on that field.
 */
package com.elledor.webtv.module_circle.circle.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.IntergralService;

public class AddCircleModel$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AddCircleModel targetClass = (AddCircleModel)target;
        // This runs when AddCircleModel's constructor calls ARouter inject, so the field is set
        // before any model method uses it.
        targetClass.intergralService = (IntergralService) ARouter.getInstance().build("/intergral/service").navigation();
    }
}
