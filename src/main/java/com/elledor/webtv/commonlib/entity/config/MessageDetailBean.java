package com.elledor.webtv.commonlib.entity.config;

import java.io.Serializable;

/**
 * A site message shown on the home screen; contentType says what a tap opens.
 */
public class MessageDetailBean implements Serializable {

    public String contentId;
    /**
     * Every field is a string, including the id; an unset field is null, not empty.
     */
    public String contentType;
    public String link;
    public String title;
    public String image;

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
