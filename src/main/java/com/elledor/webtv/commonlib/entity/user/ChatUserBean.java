/*
 * Carries a chat user's phone number, nickname and avatar in public fields; each getter returns
 * its field unchanged.
 */
package com.elledor.webtv.commonlib.entity.user;

import java.io.Serializable;

/**
 * A chat user's profile.
 */
public class ChatUserBean implements Serializable {

    public String telphone;
    public String nickName;
    public String logo;

    public String getTelphone() {
        return telphone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLogo() {
        return logo;
    }
}
