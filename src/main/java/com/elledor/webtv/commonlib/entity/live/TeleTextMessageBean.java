/*
 * Holds one chat or comment message as nine public String fields, each also behind a plain getter
 * and setter. With no constructor declared, Java supplies a no-arg one, so every field starts
 * null, and nothing here checks or parses code, msgType or action.
 */
package com.elledor.webtv.commonlib.entity.live;

import java.io.Serializable;

/**
 * 图文直播的评论/消息实体
 */
public class TeleTextMessageBean implements Serializable {
    public String action;
    public String appId;
    public String code;
    /**
     * The sender's logo, nickname and username are independent strings; none is derived from
     * another, so any of them may be null while the others are set.
     */
    public String logo;
    public String message;
    public String msgType;
    public String nickname;
    /**
     * rid is stored as given and never compared with appId or any other field here.
     */
    public String rid;
    public String username;

    public String getAction() {
        return action;
    }

    public String getAppId() {
        return appId;
    }

    public String getCode() {
        return code;
    }

    public String getLogo() {
        return logo;
    }

    public String getMessage() {
        return message;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRid() {
        return rid;
    }

    public String getUsername() {
        return username;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
