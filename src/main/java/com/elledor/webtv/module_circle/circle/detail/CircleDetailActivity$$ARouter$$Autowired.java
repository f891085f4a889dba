/*
 * Fills in a CircleDetailActivity's fields when ARouter injects it: topicId comes from the
 * launching intent and intergralService from the ARouter service path, so inject must run before
 * either field is read.
 */
package com.elledor.webtv.module_circle.circle.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.IntergralService;

public class CircleDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleDetailActivity substitute = (CircleDetailActivity)target;
    // getStringExtra returns null when the intent has no "id" extra, and topicId is then null.
    substitute.topicId = substitute.getIntent().getStringExtra("id");
    substitute.intergralService = (IntergralService) ARouter.getInstance().build("/intergral/service").navigation();
  }
}
