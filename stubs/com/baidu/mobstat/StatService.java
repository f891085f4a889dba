// Stand-in for Baidu mobile statistics (StatService): the served mtj-sdk 4.0.7.6 fails bytecode verification on the
// host, and page statistics go to no service here; the calls are kept and record nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void onPageStart(Context context, String page) {
    }

    public static void onPageEnd(Context context, String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
