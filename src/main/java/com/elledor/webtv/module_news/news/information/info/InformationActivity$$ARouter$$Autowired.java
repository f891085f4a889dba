/*
 * Fills an InformationActivity's routed fields when ARouter injects it: title, id and type are
 * read as string extras from the activity's launch intent, and brokeService comes from navigating
 * to the route "/broke/service".
 */
package com.elledor.webtv.module_news.news.information.info;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.BrokeService;

public class InformationActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InformationActivity substitute = (InformationActivity)target;
    // A missing extra leaves its field null; the activity shows a fixed default title when mTitle
    // is null.
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.brokeService = (BrokeService) ARouter.getInstance().build("/broke/service").navigation();
  }
}
