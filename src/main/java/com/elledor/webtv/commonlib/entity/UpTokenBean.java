package com.elledor.webtv.commonlib.entity;

import java.io.Serializable;

/**
 * Upload permission: the token and the key prefix the files are stored under.
 */
public class UpTokenBean implements Serializable {
    public String uptoken;
    public String prefix;

    public String getUptoken() {
        return uptoken;
    }

    public String getPrefix() {
        return prefix;
    }
}
