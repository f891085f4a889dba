/*
 * Holds one advert of a group. Besides the plain link URL it carries linkId and linkType.
 * catalogID keeps its upper-case ID in both the field and the getter name, so any mapping by name
 * must use that exact spelling.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/**
 * One advert of a list advert group (AdvHomeBean.getAdvertise).
 */
public class AdvertiseBean implements Serializable {
    public int id;
    public String title;
    public String link;
    public String imageUrl;
    public String style;
    public String catalogID;
    public String contentType;
    public String linkId;
    public String linkType;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStyle() {
        return style;
    }

    public String getCatalogID() {
        return catalogID;
    }

    public String getContentType() {
        return contentType;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getLinkType() {
        return linkType;
    }
}
