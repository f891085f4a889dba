// Stand-in for Alibaba Cloud push's Huawei channel: a vendor device service that is not here; nothing registers.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
