/*
 * Copies the launch intent's extras into PlayerDetailActivity's @Autowired fields, using the same
 * key names as the annotations. Each int extra falls back to the field's current value when
 * absent, so the fields' initial values act as defaults. applyImage has no fallback and becomes
 * null when missing.
 */
package com.elledor.module_activities.act.player.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlayerDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlayerDetailActivity substitute = (PlayerDetailActivity)target;
    substitute.mPlayerId = substitute.getIntent().getIntExtra("playerId", substitute.mPlayerId);
    substitute.mImage = substitute.getIntent().getStringExtra("applyImage");
    substitute.voteStatus = substitute.getIntent().getIntExtra("voteStatus", substitute.voteStatus);
    substitute.actStatus = substitute.getIntent().getIntExtra("actStatus", substitute.actStatus);
    substitute.mActId = substitute.getIntent().getIntExtra("actId", substitute.mActId);
    substitute.mHeight = substitute.getIntent().getIntExtra("height", substitute.mHeight);
    substitute.mWidth = substitute.getIntent().getIntExtra("width", substitute.mWidth);
  }
}
