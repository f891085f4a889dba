/*
 * Holds one list row as public fields, filled either by assignment after the no-argument
 * constructor or through one of the five constructors. The twelve- and fifteen-argument
 * constructors delegate to the full sixteen-argument one, filling the missing pictures with null
 * and commentNum with 0. The nine-argument one sets its fields directly. isShare and topStyle are
 * set by no constructor and stay null unless assigned.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/**
 * One row of any news list, built from the server's NewsBean (or an advert) by the list screens.
 * type picks the row delegate and the jump target; newsStyle picks the layout within a type.
 */
public class GlobalNewsBean implements Serializable {

    public String title;
    public String newsId;
    public String url;
    public String cover;
    /**
     * An int, while type is a String, so the two are compared in different ways.
     */
    public int newsStyle;
    public String publishDate;
    public String type;
    public int scanNum;
    public String origin;
    public String catalogId;
    /**
     * Stored apart from the picture fields, and nothing here keeps them in step, so a row can say
     * true while all three pictures are null.
     */
    public boolean hasPicture;
    public String pictureOne;
    public String pictureTwo;
    public String pictureThree;
    public String livetype;
    public int commentNum;
    public String isShare;
    public String topStyle;

    /**
     * Leaves every field at its default: null Strings, 0 ints and false for hasPicture.
     */
    public GlobalNewsBean() {
    }

    /**
     * Sets only nine fields; url, publishDate, catalogId, the three pictures, livetype, isShare
     * and topStyle stay null.
     */
    public GlobalNewsBean(String title, String newsId, String cover, int newsStyle, String type, int scanNum,
                          String origin, boolean hasPicture, int commentNum) {
        this.title = title;
        this.newsId = newsId;
        this.cover = cover;
        this.newsStyle = newsStyle;
        this.type = type;
        this.scanNum = scanNum;
        this.origin = origin;
        this.hasPicture = hasPicture;
        this.commentNum = commentNum;
    }

    public GlobalNewsBean(String title, String newsId, String url, String cover, int newsStyle, String publishDate,
                          String type, int scanNum, String origin, String catalogId, boolean hasPicture, String livetype) {
        // Passes null for pictureOne, pictureTwo and pictureThree and 0 for commentNum, so a row
        // built here has no extra pictures and a zero comment count.
        this(title, newsId, url, cover, newsStyle, publishDate, type, scanNum, origin, catalogId, hasPicture,
                null, null, null, livetype, 0);
    }

    public GlobalNewsBean(String title, String newsId, String url, String cover, int newsStyle, String publishDate,
                          String type, int scanNum, String origin, String catalogId, boolean hasPicture,
                          String pictureOne, String pictureTwo, String pictureThree, String livetype) {
        // Same as the full constructor, with commentNum fixed at 0.
        this(title, newsId, url, cover, newsStyle, publishDate, type, scanNum, origin, catalogId, hasPicture,
                pictureOne, pictureTwo, pictureThree, livetype, 0);
    }

    /**
     * The one constructor the others chain to; it assigns every field except isShare and topStyle,
     * which keep null.
     */
    public GlobalNewsBean(String title, String newsId, String url, String cover, int newsStyle, String publishDate,
                          String type, int scanNum, String origin, String catalogId, boolean hasPicture,
                          String pictureOne, String pictureTwo, String pictureThree, String livetype, int commentNum) {
        this.title = title;
        this.newsId = newsId;
        this.url = url;
        this.cover = cover;
        this.newsStyle = newsStyle;
        this.publishDate = publishDate;
        this.type = type;
        this.scanNum = scanNum;
        this.origin = origin;
        this.catalogId = catalogId;
        this.hasPicture = hasPicture;
        this.pictureOne = pictureOne;
        this.pictureTwo = pictureTwo;
        this.pictureThree = pictureThree;
        this.livetype = livetype;
        this.commentNum = commentNum;
    }

    public String getTitle() {
        return title;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public int getNewsStyle() {
        return newsStyle;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getType() {
        return type;
    }

    public int getScanNum() {
        return scanNum;
    }

    public String getOrigin() {
        return origin;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public boolean isHasPicture() {
        return hasPicture;
    }

    public String getPictureOne() {
        return pictureOne;
    }

    public String getPictureTwo() {
        return pictureTwo;
    }

    public String getPictureThree() {
        return pictureThree;
    }

    public String getLivetype() {
        return livetype;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getIsShare() {
        return isShare;
    }

    public String getTopStyle() {
        return topStyle;
    }
}
