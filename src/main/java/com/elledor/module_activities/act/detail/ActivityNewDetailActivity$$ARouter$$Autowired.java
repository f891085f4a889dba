/*
 * Fills the detail screen's route parameter: inject looks up the router's serialization service,
 * casts the target and copies the intent's "actId" string extra into its actId field.
 */
package com.elledor.module_activities.act.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityNewDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityNewDetailActivity substitute = (ActivityNewDetailActivity)target;
    // getStringExtra returns null when the extra is absent, leaving actId null.
    substitute.actId = substitute.getIntent().getStringExtra("actId");
  }
}
