package com.elledor.webtv.commonlib.entity.home;

import java.io.Serializable;

/**
 * One row of the home gather list (app/polNews).
 */
public class GatherBean implements Serializable {
    public String id;
    public String title;
    public String cover;
    public String source;
    public String publishDate;
    public String type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getSource() {
        return source;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getType() {
        return type;
    }
}
