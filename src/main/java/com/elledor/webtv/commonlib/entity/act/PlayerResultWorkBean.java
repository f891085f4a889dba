package com.elledor.webtv.commonlib.entity.act;

/**
 * One work sent with a sign-up: type "0" a picture, "1" a video with its cover.
 */
public class PlayerResultWorkBean {
    public String url;
    public String type;
    /**
     * Only meaningful for type "1". It stays null for pictures.
     */
    public String videoCover;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }
}
