// Stand-in for Alibaba Cloud push's Xiaomi channel: a vendor device service that is not here; nothing registers.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
