/*
 * Copies GovernmentListActivity's route parameters out of the launching Intent: extra "sectionId"
 * goes to sectionId and extra "title" goes to mTitle. If an extra is missing its field is null,
 * and for the title the activity then shows its fixed fallback text.
 */
package com.elledor.webtv.module_news.news.union.government;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GovernmentListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GovernmentListActivity substitute = (GovernmentListActivity)target;
    substitute.sectionId = substitute.getIntent().getStringExtra("sectionId");
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
  }
}
