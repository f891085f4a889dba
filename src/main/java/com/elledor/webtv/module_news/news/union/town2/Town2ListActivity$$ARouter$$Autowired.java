/*
 * Fills a Town2ListActivity's sectionId and name from the "id" and "title" string extras of its
 * launching Intent, and stores ARouter's SerializationService in a field.
 */
package com.elledor.webtv.module_news.news.union.town2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Town2ListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Town2ListActivity substitute = (Town2ListActivity)target;
    // getStringExtra returns null when the extra is absent, so sectionId and name can be null
    // here.
    substitute.sectionId = substitute.getIntent().getStringExtra("id");
    substitute.name = substitute.getIntent().getStringExtra("title");
  }
}
