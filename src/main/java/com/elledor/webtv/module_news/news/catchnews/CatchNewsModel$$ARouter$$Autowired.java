/*
 * Fills CatchNewsModel's intergralService with the provider that ARouter finds at the
 * "/intergral/service" path, and fetches the serialization service on each call.
 */
package com.elledor.webtv.module_news.news.catchnews;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.service.IntergralService;

/**
 * Injector for CatchNewsModel; ARouter runs it when the model calls inject(this).
 */
public class CatchNewsModel$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a CatchNewsModel; any other object makes this cast throw ClassCastException.
    CatchNewsModel substitute = (CatchNewsModel)target;
    substitute.intergralService = (IntergralService) ARouter.getInstance().build("/intergral/service").navigation();
  }
}
