/*
 * When ARouter injects ShortVideoTagSelectActivity, copies the launching intent's "id" string
 * extra into its activityId field.
 */
package com.elledor.webtv.module_microvideo.shortvideo.shoot.upload.select;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortVideoTagSelectActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoTagSelectActivity substitute = (ShortVideoTagSelectActivity)target;
    // activityId is null if the intent has no "id" extra.
    substitute.activityId = substitute.getIntent().getStringExtra("id");
  }
}
