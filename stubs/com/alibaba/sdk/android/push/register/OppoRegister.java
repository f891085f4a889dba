// Stand-in for Alibaba Cloud push's OPPO channel: a vendor device service that is not here; nothing registers.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
