/*
 * Fills UserListActivity's fields from its launch Intent. The "type" int extra is copied into the
 * activity's type field; when the extra is absent, the field keeps its current value, which is 0
 * by default.
 */
package com.elledor.webtv.module_circle.circle.userlist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserListActivity substitute = (UserListActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
