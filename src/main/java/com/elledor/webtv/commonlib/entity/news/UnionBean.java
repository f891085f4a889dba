package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/**
 * A union unit (government office, town, special): id, name and logo, as the union lists show them; parentid is the
 * section the unit sits under (the town tree groups by it).
 */
public class UnionBean implements Serializable {
    /**
     * Ids are strings; compare them with equals, not ==.
     */
    private String id;
    private String name;
    private String logo;
    /**
     * Holds another entry's id as a string; the town tree groups units by matching it.
     */
    private String parentid;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getParentid() {
        return parentid;
    }
}
