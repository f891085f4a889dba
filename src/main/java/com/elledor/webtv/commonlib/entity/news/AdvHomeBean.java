package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;
import java.util.List;

/**
 * A home banner ad (adv/getHomeAdv): image and the link it opens; a list advert group carries its adverts.
 */
public class AdvHomeBean implements Serializable {
    /**
     * A string id, unlike the int id of AdvertiseBean.
     */
    public String id;
    public String title;
    public String image;
    public String link;
    /**
     * Null for a plain banner; only a list advert group fills it.
     */
    public List<AdvertiseBean> advertise;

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

    public List<AdvertiseBean> getAdvertise() {
        return advertise;
    }
}
