/*
 * Handles the system-notification path of the push SDK. When a notice is opened, the extras map is
 * converted to PushParametersBean by serialising it to JSON and parsing it back. The home route is
 * then opened with the news id, and once it arrives this popup finishes and RouterManager opens
 * the push target.
 */
package com.elledor.webtv.commonlib.utils.push;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.google.gson.Gson;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.entity.PushParametersBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;

import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {

    public static final String TAG = "PopupPushActivity";

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_popup_push);
    }

    @Override
    public void onSysNoticeOpened(String title, String content, Map<String, String> extMap) {
        String data = "OnMiPushSysNoticeOpened, title: " + title + ", content: " + content + ", extMap: " + extMap;
        Gson gson = new Gson();
        // Round-tripping through JSON lets Gson map the keys of extMap onto the bean's fields just
        // as it would for a JSON object.
        PushParametersBean parameters = gson.fromJson(gson.toJson(extMap), PushParametersBean.class);
        ARouter.getInstance()
                .build("/home/homeAct")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("id", parameters.getNewID())
                .navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // The popup finishes first, then RouterManager starts the target using
                        // this activity as the context.
                        PopupPushActivity.this.finish();
                        RouterManager.pushRouter(parameters, PopupPushActivity.this);
                    }
                });
    }
}
