/*
 * Fills NormalNewsModel's @Autowired field when ARouter.getInstance().inject is called on it. The
 * target is cast to NormalNewsModel, and intergralService is looked up through ARouter by the
 * route path "/intergral/service".
 */
package com.elledor.webtv.module_news.news.normal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.IntergralService;

public class NormalNewsModel$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NormalNewsModel substitute = (NormalNewsModel)target;
    substitute.intergralService = (IntergralService) ARouter.getInstance().build("/intergral/service").navigation();
  }
}
