package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;
import java.util.List;

/** The news of one union of a special topic: the union's section id and its topic news. */
public class SpecialDetailBean implements Serializable {
    /**
     * The section id comes as a string here, unlike SectionBean's int.
     */
    private String section;
    /**
     * May be null when the reply has no topicNews.
     */
    private List<NewsBean> topicNews;

    public String getSection() {
        return section;
    }

    public List<NewsBean> getTopicNews() {
        return topicNews;
    }
}
