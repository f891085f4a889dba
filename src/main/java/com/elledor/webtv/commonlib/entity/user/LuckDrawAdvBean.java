/*
 * Holds the advert's title, image and link address in public fields; each getter returns its field
 * unchanged.
 */
package com.elledor.webtv.commonlib.entity.user;

import java.io.Serializable;

/**
 * The lucky-draw advert of the user centre.
 */
public class LuckDrawAdvBean implements Serializable {

    public String title;
    public String logo;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }
}
