/*
 * Fills the dependencies of a StreetDetailActivity: inject fetches a SerializationService through
 * ARouter, then casts the target and sets its newsService to the object ARouter returns for the
 * "/news/service" path.
 */
package com.elledor.module_practice.substreet.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.NewsService;

public class StreetDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StreetDetailActivity substitute = (StreetDetailActivity)target;
    substitute.newsService = (NewsService) ARouter.getInstance().build("/news/service").navigation();
  }
}
