/*
 * Answers the LeanCloud chat kit's profile requests by asking the site's interface endpoint about
 * each user id. fetchProfiles starts a fresh list and sends one POST per id; each response,
 * success or error, appends exactly one LCChatKitUser to the list that fetch owns, and the
 * response that brings it to the requested count passes the list to the callback.
 */
package com.elledor.webtv.commonlib.utils;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.LCChatProfileProvider;
import cn.leancloud.chatkit.LCChatProfilesCallBack;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.user.ChatUserBean;
import com.elledor.webtv.commonlib.entity.user.JsonChatUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton that serves chat profiles. Each fetch collects into its own chatUsers list.
 */
public class CustomUserProvider implements LCChatProfileProvider {
    public static CustomUserProvider instance;

    public List<LCChatKitUser> chatUsers = new ArrayList<>();

    public static synchronized CustomUserProvider getInstance() {
        if (null == instance) {
            instance = new CustomUserProvider();
        }
        return instance;
    }
    @Override
    public synchronized void fetchProfiles(List<String> list, LCChatProfilesCallBack callBack) {
        // Replaced rather than cleared, because responses of an earlier fetch still append to the
        // list they captured.
        chatUsers = new ArrayList<>();
        // An empty id list sends no request, so done is never called for it.
        for (String userId: list) {
            fetchUserProfile(userId, list.size(), callBack);
        }
    }

    private void fetchUserProfile(String userId, int size, LCChatProfilesCallBack callBack) {
        // Captured now so this response lands in its own fetch's list even if a later fetch
        // replaces chatUsers.
        final List<LCChatKitUser> users = chatUsers;
        EasyHttp.post(CommonUtils.getInstance().getBaseUrl() + "interface").params("method", "getUserInfo").params("siteId", CommonUtils.getInstance().getSiteId() + "").params("username", userId).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                users.add(new LCChatKitUser(userId, "", ""));
                // With ids a, b and c, whichever of the three responses arrives last makes the
                // size 3 and calls done.
                if(users.size() == size) {
                    callBack.done(users, null);
                }
            }

            @Override
            public void onSuccess(String s) {
                JsonChatUser chatUser = (new Gson()).fromJson(s, JsonChatUser.class);
                // Code 0 gives a full profile keyed by the returned telphone with nickname and
                // logo; any other code adds a placeholder with the requested id and empty name and
                // avatar.
                if (chatUser.getCode() == 0) {
                    ChatUserBean chatUserBean = chatUser.getData();
                    users.add(new LCChatKitUser(chatUserBean.getTelphone(), chatUserBean.getNickName(), chatUserBean.getLogo()));
                } else {
                    users.add(new LCChatKitUser(userId, "", ""));
                }
                // Compares with equality; each fetch has its own list, so the count reaches size
                // exactly once.
                if(users.size() == size) {
                    callBack.done(users, null);
                    // Cleared right after done returns, so the receiver must finish with or copy
                    // the list inside done.
                    users.clear();
                }
            }
        });

    }
}
