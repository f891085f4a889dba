package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/** A union unit (government office, town, special): id, name and logo, as the union lists show them. */
public class UnionBean implements Serializable {
    private String id;
    private String name;
    private String logo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
