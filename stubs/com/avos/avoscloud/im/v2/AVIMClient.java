// Stand-in for LeanCloud instant messaging: no connection is opened; the auto-open setting is only recorded.
package com.avos.avoscloud.im.v2;

public class AVIMClient {
    static boolean autoOpen;

    public static void setAutoOpen(boolean enabled) {
        autoOpen = enabled;
    }
}
