/*
 * Fills the CircleMomentModel's intergralService field with the service that ARouter finds under
 * the route "/intergral/service". The model's constructor calls
 * ARouter.getInstance().inject(this), which runs this step.
 */
package com.elledor.webtv.module_circle.circle.moment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.IntergralService;

public class CircleMomentModel$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;
    @Override
    public void inject(Object target) {
        // The serialization service is looked up before the target is cast. It is kept in this
        // object's own field, not on the model.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CircleMomentModel targetClass = (CircleMomentModel)target;
        // The result of navigation() is cast to IntergralService, so that route must resolve to an
        // object of that type.
        targetClass.intergralService = (IntergralService) ARouter.getInstance().build("/intergral/service").navigation();
    }
}
