package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/** The page of a lottery activity: its address and title. */
public class LuckDrawUrlBean implements Serializable {
    /**
     * Both stay null unless a parser fills them; there are no setters.
     */
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
