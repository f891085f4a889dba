/*
 * Fills a ShortVideoRankActivity from its launch intent: a missing "type" extra keeps the field's
 * current value, while a missing "id" extra leaves activityId null. It first fetches ARouter's
 * SerializationService.
 */
package com.elledor.webtv.module_microvideo.shortvideo.rank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortVideoRankActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoRankActivity substitute = (ShortVideoRankActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.activityId = substitute.getIntent().getStringExtra("id");
  }
}
