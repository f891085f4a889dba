package com.elledor.webtv.commonlib.entity.user.json;

/**
 * decodeUserInfo's reply; code 200 means the token is signed in.
 */
public class JsonUser {

    /**
     * Any code other than 200 means the token is not signed in.
     */
    public int code;

    public int getCode() {
        return code;
    }
}
