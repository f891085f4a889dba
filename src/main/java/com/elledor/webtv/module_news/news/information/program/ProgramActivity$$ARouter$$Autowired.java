/*
 * Fills a ProgramActivity's menuId, mTitle and type fields from the string extras of the Intent
 * that started it; an absent extra leaves its field null.
 */
package com.elledor.webtv.module_news.news.information.program;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProgramActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProgramActivity substitute = (ProgramActivity)target;
    substitute.menuId = substitute.getIntent().getStringExtra("menuId");
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
