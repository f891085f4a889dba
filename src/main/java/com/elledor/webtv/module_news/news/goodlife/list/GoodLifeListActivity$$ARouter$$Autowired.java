/*
 * Copies the "id" and "title" extras of the Intent that opened a GoodLifeListActivity into its
 * catalogId and mTitle fields. It also looks up ARouter's SerializationService.
 */
package com.elledor.webtv.module_news.news.goodlife.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodLifeListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodLifeListActivity substitute = (GoodLifeListActivity)target;
    // A missing extra leaves the field null.
    substitute.catalogId = substitute.getIntent().getStringExtra("id");
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
  }
}
