/*
 * Fills ShortVideoUserActivity's phone and type fields from its launch intent extras and looks up
 * the router's SerializationService; inject must run once the activity's intent is available.
 */
package com.elledor.webtv.module_microvideo.shortvideo.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortVideoUserActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoUserActivity substitute = (ShortVideoUserActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    // A missing type extra keeps the field's current value, 4 by default.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
