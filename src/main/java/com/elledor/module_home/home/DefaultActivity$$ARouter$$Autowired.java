/*
 * Fills DefaultActivity's routed field: inject casts the target and copies the launching intent's
 * "title" extra into its title field.
 */
package com.elledor.module_home.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DefaultActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a DefaultActivity, or the cast throws ClassCastException.
    DefaultActivity substitute = (DefaultActivity)target;
    // Becomes null when the intent carries no "title" extra.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
