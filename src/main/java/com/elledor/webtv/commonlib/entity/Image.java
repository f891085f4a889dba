package com.elledor.webtv.commonlib.entity;

import java.io.Serializable;

/**
 * A picture of a grid: its address and, when known, its size.
 */
public class Image implements Serializable {
    /**
     * Default Java serialization with no serialVersionUID. Changing fields makes earlier
     * serialized copies unreadable.
     */
    public String url;
    public int width;
    public int height;

    public Image(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
