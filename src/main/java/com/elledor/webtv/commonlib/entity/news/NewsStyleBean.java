package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/**
 * List style of one slot of the news list: the styles for common and video news, and the advert position.
 */
public class NewsStyleBean implements Serializable {

    public int position;
    /**
     * commonStyle and videoStyle are alternative layouts for the same slot; which applies depends
     * on whether the news is video.
     */
    public int commonStyle;
    public int videoStyle;

    public int getPosition() {
        return position;
    }

    public int getCommonStyle() {
        return commonStyle;
    }

    public int getVideoStyle() {
        return videoStyle;
    }
}
