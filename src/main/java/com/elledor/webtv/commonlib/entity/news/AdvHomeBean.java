package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/**
 * A home banner ad (adv/getHomeAdv): image and the link it opens.
 */
public class AdvHomeBean implements Serializable {
    public String id;
    public String title;
    public String image;
    public String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
