/*
 * Copies the string extras "sectionId" and "title" from a Town3ListActivity's launch Intent into
 * its sectionId and mTitle fields.
 */
package com.elledor.webtv.module_news.news.union.town;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Town3ListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a Town3ListActivity or the cast throws. An absent extra leaves the field
    // null, because getStringExtra returns null for a missing key.
    Town3ListActivity substitute = (Town3ListActivity)target;
    substitute.sectionId = substitute.getIntent().getStringExtra("sectionId");
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
  }
}
