/*
 * Runs when ARouter injects a LiveVideoActivity: it looks up the SerializationService through
 * ARouter, then copies the launching intent's "id" string extra into the activity's channelId.
 */
package com.elledor.webtv.module_live.teletext.program;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveVideoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveVideoActivity substitute = (LiveVideoActivity)target;
    // If the intent has no "id" extra, channelId becomes null.
    substitute.channelId = substitute.getIntent().getStringExtra("id");
  }
}
