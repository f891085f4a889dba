// Stand-in for Umeng analytics (MobclickAgent): the served umeng common 9.8.9 fails bytecode verification on the
// host, and page statistics go to no service here; the calls are kept and record nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
