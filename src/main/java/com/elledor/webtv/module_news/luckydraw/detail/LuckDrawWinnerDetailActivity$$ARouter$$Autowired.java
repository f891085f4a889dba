/*
 * Fills the winner-detail activity's routed fields from the intent that launched it. The phone
 * extra is read directly, and the list extra is a string parsed through ARouter's serialization
 * service.
 */
package com.elledor.webtv.module_news.luckydraw.detail;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.entity.news.LuckDrawInfoBean;

import java.util.List;

public class LuckDrawWinnerDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LuckDrawWinnerDetailActivity substitute = (LuckDrawWinnerDetailActivity)target;
    // When no serialization service is registered, mList stays unset, and the activity then starts
    // with an empty list at cursor "0".
    if (serializationService != null) {
      substitute.mList = serializationService.parseObject(substitute.getIntent().getStringExtra("list"),
          new TypeWrapper<List<LuckDrawInfoBean>>() {}.getType());
    }
    substitute.phoneNum = substitute.getIntent().getStringExtra("phone");
  }
}
