// Stand-in for LeanCloud ChatKit: no chat service is reached; it keeps the profile provider and hands the keys
// to the LeanCloud stand-in.
package cn.leancloud.chatkit;

import android.content.Context;

import com.avos.avoscloud.AVOSCloud;

public class LCChatKit {
    private static final LCChatKit INSTANCE = new LCChatKit();
    private LCChatProfileProvider profileProvider;

    public static LCChatKit getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey) {
        AVOSCloud.initialize(context, appId, appKey);
    }

    public void setProfileProvider(LCChatProfileProvider profileProvider) {
        this.profileProvider = profileProvider;
    }

    public LCChatProfileProvider getProfileProvider() {
        return profileProvider;
    }
}
