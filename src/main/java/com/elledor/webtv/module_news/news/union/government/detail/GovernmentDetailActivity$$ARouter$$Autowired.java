/*
 * Copies the "id", "title" and "cover" string extras from the target activity's launching Intent
 * into its sectionId, mTitle and cover fields; the target must be a GovernmentDetailActivity.
 */
package com.elledor.webtv.module_news.news.union.government.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GovernmentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails with ClassCastException for any other target type.
    GovernmentDetailActivity substitute = (GovernmentDetailActivity)target;
    substitute.sectionId = substitute.getIntent().getStringExtra("id");
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.cover = substitute.getIntent().getStringExtra("cover");
  }
}
