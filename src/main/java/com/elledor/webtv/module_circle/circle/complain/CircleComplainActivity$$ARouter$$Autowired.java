/*
 * Copies the intent extras "id", "username" and "type" into the matching fields of the
 * CircleComplainActivity passed to inject, and looks up a SerializationService through ARouter.
 */
package com.elledor.webtv.module_circle.circle.complain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleComplainActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleComplainActivity substitute = (CircleComplainActivity)target;
    // getStringExtra returns null when an extra is absent, so a missing key replaces the field's
    // empty-string default with null.
    substitute.topicId = substitute.getIntent().getStringExtra("id");
    substitute.dstUserName = substitute.getIntent().getStringExtra("username");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
