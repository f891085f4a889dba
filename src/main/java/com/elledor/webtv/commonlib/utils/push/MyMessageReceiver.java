/*
 * Receives callbacks from the push SDK. When a notification is tapped, it parses the JSON extras
 * into PushParametersBean with Gson. If the app's own process appears among the running processes,
 * it opens the home screen with the news id and, once that arrives, hands the parameters to
 * RouterManager to open the content the push points at. isProcessRunning makes that check by
 * comparing process names from ActivityManager with the package name.
 */
package com.elledor.webtv.commonlib.utils.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.elledor.webtv.commonlib.entity.PushParametersBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 消息接收:本类继承了MessageReceiver
 */
public class MyMessageReceiver extends MessageReceiver {

    public static final String TAG = "MPS";

    /**
     * Scans every running app process reported by ActivityManager and returns true if any has
     * exactly the given name; the loop does not stop at the first match, and an empty list yields
     * false.
     */
    public boolean isProcessRunning(Context context, String proessName) {

        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = activityManager.getRunningAppProcesses();

        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).processName.equals(proessName)) {
                isRunning = true;
            }
        }
        return isRunning;
    }


    /**
     * 消息接收: 用来接收透传消息
     *
     * @param context 上下文
     * @param message 消息数据
     */
    @Override
    public void onMessage(Context context, CPushMessage message) {
        try {
            String toShow = "收到一条推送消息 ： " + message.getTitle();
        } catch (Exception e) {
            e.toString();
        }

    }

    /**
     * 推送通知到达回调
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        if (extraMap != null) {
        Set<Map.Entry<String,String>> entrySet = extraMap.entrySet();
            for (Map.Entry<String, String> mapEntry : entrySet) {
                String key = mapEntry.getKey();
                String value = mapEntry.getValue();
                String dataStr = "@Get diy param : Key=" + key + " , Value=" + value;
            }
        }
        String toShow = "收到一条推送通知 ： " + title;
    }

    /**
     * 推送通知被点击打开的回调方法
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // extraMap arrives here as a JSON string; Gson returns null for null or empty input, and
        // that ends the handling.
        Gson gson = new Gson();
        PushParametersBean parameters = gson.fromJson(extraMap, PushParametersBean.class);
        if (parameters == null) {
            return;
        }
        // Navigation happens only when the app process is running. NEW_TASK lets the home activity
        // start from a context that is not an activity. Only after home arrives does RouterManager
        // open the push target, so home sits beneath it.
        if (isProcessRunning(context, context.getPackageName())) {
            ARouter.getInstance()
                    .build("/home/homeAct")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withString("id", parameters.getNewID())
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            RouterManager.pushRouter(parameters, context);
                        }
                    });
        }
    }


    /**
     * 应用处于前台时通知到达回调。
     */
    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {

        String dataStr = "onNotificationReceivedInApp ： "
                + " : " + title + " : " + summary
                + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl;
    }

}
