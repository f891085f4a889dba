/*
 * Fills the ShortVideoShootActivity's activityId from the launching Intent's "id" string extra
 * when ARouter injects it, after first fetching the SerializationService from ARouter into its own
 * field.
 */
package com.elledor.webtv.module_microvideo.shortvideo.shoot;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortVideoShootActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoShootActivity substitute = (ShortVideoShootActivity)target;
    substitute.activityId = substitute.getIntent().getStringExtra("id");
  }
}
