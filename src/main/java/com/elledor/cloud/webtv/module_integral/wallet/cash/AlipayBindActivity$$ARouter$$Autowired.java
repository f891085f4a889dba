/*
 * Copies the "account" and "name" intent extras into AlipayBindActivity's matching fields; a
 * missing extra leaves that field null.
 */
package com.elledor.cloud.webtv.module_integral.wallet.cash;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlipayBindActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched from ARouter on every inject call and stored on this injector, not on the activity.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlipayBindActivity substitute = (AlipayBindActivity)target;
    substitute.alipayAccount = substitute.getIntent().getStringExtra("account");
    substitute.alipayName = substitute.getIntent().getStringExtra("name");
  }
}
