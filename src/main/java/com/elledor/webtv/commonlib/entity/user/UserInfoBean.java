package com.elledor.webtv.commonlib.entity.user;

import java.io.Serializable;

/**
 * The signed-in user's profile as the user server returns it; kept in Hawk under "login".
 */
public class UserInfoBean implements Serializable {

    /**
     * Serializable, so the whole profile can be stored as one value under "login".
     */
    public String nickName;
    public String username;
    public String logo;
    public String email;
    /** The user's own invite code. */
    public String code;
    /** The invite code the user entered, empty if none. */
    public String inviteCode;
    /**
     * Spelled telphone, as in ChatUserBean.
     */
    public String telphone;
    /**
     * Kept as the string sent; this bean enforces no set of values.
     */
    public String sex;

    public String getNickName() {
        return nickName;
    }

    public String getUsername() {
        return username;
    }

    public String getLogo() {
        return logo;
    }

    public String getEmail() {
        return email;
    }

    public String getCode() {
        return code;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getSex() {
        return sex;
    }
}
