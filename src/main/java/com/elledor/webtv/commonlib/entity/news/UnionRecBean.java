package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;
import java.util.List;

/** One catalog of a union's recommendations: its name and id, and the catalog's news. */
public class UnionRecBean implements Serializable {
    private String catalogName;
    private String catalogId;
    /**
     * Holds the server's NewsBean rows, not GlobalNewsBean; the list screens convert them into
     * rows.
     */
    private List<NewsBean> news;

    public String getCatalogName() {
        return catalogName;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public List<NewsBean> getNews() {
        return news;
    }
}
