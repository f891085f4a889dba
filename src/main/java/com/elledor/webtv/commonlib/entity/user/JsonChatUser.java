package com.elledor.webtv.commonlib.entity.user;

import java.io.Serializable;

/**
 * Answer of getUserInfo for the chat profiles; code 0 means found.
 */
public class JsonChatUser implements Serializable {

    public int code;
    /**
     * Only meaningful when code is 0; otherwise it may be null.
     */
    public ChatUserBean data;

    public int getCode() {
        return code;
    }

    public ChatUserBean getData() {
        return data;
    }
}
