/*
 * Holds one trend entry (author, text content, a content type code, creation date, owning insId, a
 * deletion flag and a list of attached images) as public fields with getters and setters. It moves
 * between components only through Java serialization. The inner Images class is Serializable too,
 * so the image list travels with the entry.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;
import java.util.List;

public class PracticeTrendBean implements Serializable {
    public String author;
    public String content;
    public int contentType;
    public String createDate;
    public int id;
    /**
     * Stays null until it is set or filled in. getImgs returns this same list rather than a copy,
     * so changes made through it show up in the bean.
     */
    public List<Images> imgs;
    public int insId;
    public String type;
    public boolean isdel;

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public List<Images> getImgs() {
        return imgs;
    }

    public int getInsId() {
        return insId;
    }

    public String getType() {
        return type;
    }

    /**
     * Named isIsdel after the JavaBean pattern of an is prefix on a boolean getter, which gives
     * the property the name isdel.
     */
    public boolean isIsdel() {
        return isdel;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgs(List<Images> imgs) {
        this.imgs = imgs;
    }

    public void setInsId(int insId) {
        this.insId = insId;
    }

    public void setIsdel(boolean isdel) {
        this.isdel = isdel;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Images is an inner, non-static class, so each instance holds a hidden reference to the
     * PracticeTrendBean that created it. Creating one therefore needs an outer instance, written
     * as outer.new Images(). Serializing an Images also serializes that outer bean, which works
     * because the outer class is Serializable as well.
     */
    public class Images implements Serializable {
        public String createDate;
        public int id;
        public int insContentId;
        public boolean isdel;
        public int type;
        public String url;

        public String getCreateDate() {
            return createDate;
        }

        public int getId() {
            return id;
        }

        public int getInsContentId() {
            return insContentId;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public boolean isIsdel() {
            return isdel;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInsContentId(int insContentId) {
            this.insContentId = insContentId;
        }

        public void setIsdel(boolean isdel) {
            this.isdel = isdel;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
