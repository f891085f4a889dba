/*
 * Injects the launching Intent's string extras into a MeetingRoomActivity: "id" into streetId,
 * "rule" into rule and "title" into meetingName. A field becomes null when its extra is absent.
 */
package com.elledor.webtv.module_news.news.union.town.meetingroom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeetingRoomActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a MeetingRoomActivity; any other object throws
    // ClassCastException.
    MeetingRoomActivity substitute = (MeetingRoomActivity)target;
    substitute.streetId = substitute.getIntent().getStringExtra("id");
    substitute.rule = substitute.getIntent().getStringExtra("rule");
    substitute.meetingName = substitute.getIntent().getStringExtra("title");
  }
}
