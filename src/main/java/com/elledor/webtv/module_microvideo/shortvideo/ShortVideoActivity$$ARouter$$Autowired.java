/*
 * Runs when ARouter injects a ShortVideoActivity: it looks up the SerializationService, then
 * copies the launching intent's "id" string extra into activityId.
 */
package com.elledor.webtv.module_microvideo.shortvideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortVideoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoActivity substitute = (ShortVideoActivity)target;
    // If the intent has no "id" extra, activityId becomes null.
    substitute.activityId = substitute.getIntent().getStringExtra("id");
  }
}
