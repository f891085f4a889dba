// Stand-in for LeanCloud push: no push connection is kept; the wake-up setting is only recorded.
package com.avos.avoscloud;

public class PushService {
    static boolean autoWakeUp;

    public static void setAutoWakeUp(boolean enabled) {
        autoWakeUp = enabled;
    }
}
