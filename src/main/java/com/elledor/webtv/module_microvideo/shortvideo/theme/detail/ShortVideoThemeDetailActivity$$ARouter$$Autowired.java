/*
 * Fills the activity's routed fields when inject is called: the intent's "id" extra goes to tagId
 * and "actId" to activityId.
 */
package com.elledor.webtv.module_microvideo.shortvideo.theme.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortVideoThemeDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ShortVideoThemeDetailActivity, otherwise the cast throws
    // ClassCastException; missing extras leave the fields null.
    ShortVideoThemeDetailActivity substitute = (ShortVideoThemeDetailActivity)target;
    substitute.tagId = substitute.getIntent().getStringExtra("id");
    substitute.activityId = substitute.getIntent().getStringExtra("actId");
  }
}
