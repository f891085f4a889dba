// Stand-in for Alibaba Cloud push's vivo channel: a vendor device service that is not here; nothing registers.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
