/*
 * Mutable record for one upload, with a getter and a setter for each field. All fields are
 * primitives or Strings, so Java serialization needs no extra handling.
 */
package com.elledor.webtv.commonlib.entity.act;

import java.io.Serializable;

/**
 * One file to upload (type 2 picture, 3 video, 4 video cover), its place in the form, and the address it got.
 */
public class UploadBean implements Serializable {
    /**
     * type is a plain int, and nothing here checks it against 2, 3 or 4.
     */
    public int type;
    public String path;
    public int postion;
    public int index;
    /**
     * url starts null and holds an address only once it is set; type, postion, index and viewId
     * stay 0 until they are set.
     */
    public String url;
    public int viewId;
    public String viewText;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public String getViewText() {
        return viewText;
    }

    public void setViewText(String viewText) {
        this.viewText = viewText;
    }
}
