/*
 * Fills ShortVideoShoot2Activity's activityId from the launching Intent's "id" string extra when
 * ARouter injects the target. Before that, it fetches the SerializationService from ARouter and
 * stores it in a field.
 */
package com.elledor.webtv.module_microvideo.shortvideo.shoot;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortVideoShoot2Activity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoShoot2Activity substitute = (ShortVideoShoot2Activity)target;
    substitute.activityId = substitute.getIntent().getStringExtra("id");
  }
}
