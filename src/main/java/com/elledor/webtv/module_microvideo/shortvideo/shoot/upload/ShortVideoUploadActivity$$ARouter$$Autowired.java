/*
 * Fills ShortVideoUploadActivity's route arguments from its launching Intent: inject casts the
 * target and copies the string extras "path", "cover" and "id" into videoPath, videoCover and
 * activityId, and an absent extra leaves that field null.
 */
package com.elledor.webtv.module_microvideo.shortvideo.shoot.upload;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortVideoUploadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoUploadActivity substitute = (ShortVideoUploadActivity)target;
    substitute.videoPath = substitute.getIntent().getStringExtra("path");
    substitute.videoCover = substitute.getIntent().getStringExtra("cover");
    substitute.activityId = substitute.getIntent().getStringExtra("id");
  }
}
