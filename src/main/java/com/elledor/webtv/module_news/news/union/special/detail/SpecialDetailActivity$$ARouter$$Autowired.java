/*
 * Fills the activity's routed fields from its launching intent: the extras "title", "cover" and
 * "id" go into mTitle, mCover and sectionId, each left null when that extra is absent.
 */
package com.elledor.webtv.module_news.news.union.special.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpecialDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched on every inject call, before the casts and intent reads
    // below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpecialDetailActivity substitute = (SpecialDetailActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.mCover = substitute.getIntent().getStringExtra("cover");
    substitute.sectionId = substitute.getIntent().getStringExtra("id");
  }
}
