package com.elledor.webtv.commonlib.entity;

import java.io.Serializable;

/**
 * An upload token and the address prefix the uploaded files go to.
 */
public class UpTokenBean implements Serializable {

    /**
     * There is no constructor or setter, so both stay null unless filled by field.
     */
    public String uptoken;
    public String prefix;

    public String getUptoken() {
        return uptoken;
    }

    public String getPrefix() {
        return prefix;
    }
}
