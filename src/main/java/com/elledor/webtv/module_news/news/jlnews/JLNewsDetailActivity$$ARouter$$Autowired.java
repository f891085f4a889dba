/*
 * Copies the "id" string extra of the launching intent into the activity's newsId, as its
 * @Autowired(name = "id") field asks. It also fetches ARouter's SerializationService into a public
 * field.
 */
package com.elledor.webtv.module_news.news.jlnews;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JLNewsDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JLNewsDetailActivity substitute = (JLNewsDetailActivity)target;
    substitute.newsId = substitute.getIntent().getStringExtra("id");
  }
}
