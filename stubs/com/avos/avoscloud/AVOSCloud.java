// Stand-in for LeanCloud (com.avos.avoscloud): no cloud is reached; keeps the app keys and context it is given.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {
    static Context applicationContext;
    static String applicationId;
    static String clientKey;
    static boolean debugLog;

    public static void initialize(Context context, String appId, String appKey) {
        applicationContext = context.getApplicationContext();
        applicationId = appId;
        clientKey = appKey;
    }

    public static void setDebugLogEnabled(boolean enabled) {
        debugLog = enabled;
    }
}
