/*
 * Holds one circle message, read through getters only. No setters exist, so values are set by
 * writing the public fields.
 */
package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;

/**
 * A circle message: type 1 plain, 2 opens the topic linkId, 3 opens the post linkId.
 */
public class CircleNoticeBean implements Serializable {
    public int id;
    public String title;
    public String msg;
    public String gmt_create;
    public int type;
    /**
     * linkId is an int, so a message without a link reads as 0.
     */
    public int linkId;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getGmt_create() {
        return gmt_create;
    }

    public int getType() {
        return type;
    }

    public int getLinkId() {
        return linkId;
    }
}
