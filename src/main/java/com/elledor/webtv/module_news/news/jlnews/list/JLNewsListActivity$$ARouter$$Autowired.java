/*
 * Fills JLNewsListActivity's route fields from its launch intent when ARouter injects it. mTitle
 * comes from the "title" extra; mType comes from the "type" extra and keeps its current value when
 * that extra is absent.
 */
package com.elledor.webtv.module_news.news.jlnews.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JLNewsListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JLNewsListActivity substitute = (JLNewsListActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
  }
}
