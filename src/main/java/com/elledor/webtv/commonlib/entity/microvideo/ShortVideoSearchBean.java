/*
 * Groups a search result into two independent lists: matching works as ShortVideoBean and tags as
 * ShortVideoThemeBean. Both stay null until set, and no method here fills or filters them.
 */
package com.elledor.webtv.commonlib.entity.microvideo;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName ShortVideoSearchBean
 * @Description 短视频搜索作品的实体类
 */
public class ShortVideoSearchBean implements Serializable {
    public List<ShortVideoBean> works;
    public List<ShortVideoThemeBean> tags;

    /**
     * 作品列表
     */
    public List<ShortVideoBean> getWorks() {
        return works;
    }

    /**
     * 作品列表
     */
    public void setWorks(List<ShortVideoBean> works) {
        this.works = works;
    }

    /**
     * 配置tag列表
     */
    public List<ShortVideoThemeBean> getTags() {
        return tags;
    }

    /**
     * Stores the passed list reference as is, so later changes made to that list show through
     * getTags.
     */
    public void setTags(List<ShortVideoThemeBean> tags) {
        this.tags = tags;
    }
}
