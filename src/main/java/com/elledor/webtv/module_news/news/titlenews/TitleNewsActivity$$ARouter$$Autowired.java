/*
 * Fills TitleNewsActivity's route fields from its launch intent extras when ARouter injects it. A
 * string field becomes null when its extra is absent, while hasShare keeps its current value as
 * the default.
 */
package com.elledor.webtv.module_news.news.titlenews;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TitleNewsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a TitleNewsActivity; any other object fails this cast with a
    // ClassCastException.
    TitleNewsActivity substitute = (TitleNewsActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.mUrl = substitute.getIntent().getStringExtra("url");
    substitute.newsId = substitute.getIntent().getStringExtra("id");
    substitute.logo = substitute.getIntent().getStringExtra("logo");
    substitute.hasShare = substitute.getIntent().getBooleanExtra("hasShare", substitute.hasShare);
  }
}
