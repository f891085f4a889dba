/*
 * Holds one news list item as received, with capitalized and lowercase field names side by side,
 * images and tags as nested lists, and two layout style codes. Most values, including counters
 * such as HitCount, GoodViewCount, clickCount and CommentCount, are kept as Strings.
 * getCommentCount and getPluralPicsFlag are the only accessors that turn a stored string into an
 * int, and each falls back to a fixed value when the string is empty. toString builds a one-line
 * dump of most fields and relies on the toString of Tag and Images for list elements.
 */
package com.elledor.webtv.commonlib.entity.news;

import android.text.TextUtils;

import com.elledor.webtv.basiclib.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class NewsBean implements Serializable {

    /**
     * Capitalized field names such as RoomId, Logo and Title differ from the JavaBeans property
     * names their accessors imply (roomId, logo, title). A mapper that works by field name and one
     * that works by property name therefore see different keys.
     */
    public String RoomId;
    public String HitCount;
    public String Logo;
    public String Type;
    public String ID;
    public String GoodViewCount;
    public String PublishDate;
    public String Title;
    /**
     * A list of the inner Images type. It is null until set, and its implementation must be
     * serializable for the bean to serialize.
     */
    public List<Images> imagess;
    public String CatalogID;
    /**
     * counts is an int, while CommentCount is a separate String read through getCommentCount.
     * Nothing here keeps the two in step.
     */
    public int counts;//评论数
    public String livetype;//4为直播的活动
    public String RedirectURL;
    public String zccollectID;//采集url
    public String source;//来源
    public String comment;
    public String link;
    public String duration;//视频专属
    public String Summary;//广告类型摘要
    /**
     * HitCount, GoodViewCount and clickCount are all Strings with no parsing accessor, so callers
     * that need numbers must parse them and handle null or non-numeric text themselves.
     */
    public String clickCount;//点击数
    public String CommentCount;
    /**
     * Stored as text but exposed as an int by getPluralPicsFlag, so setters and getters work with
     * different types.
     */
    public String PluralPicsFlag;
    public List<Tag> tags;
    /**
     * Both style codes start at 1 when the bean is built with new, not at 0. Setters replace the
     * value, and the meaning of other codes is not defined here.
     */
    public int commonStyle = 1;
    public int videoStyle = 1;

    public String getCatalogID() {
        return this.CatalogID;
    }

    public String getClickCount() {
        return this.clickCount;
    }

    public String getComment() {
        return this.comment;
    }

    /**
     * Parses only when StringUtils.isNotEmpty accepts the string; otherwise the result is 0. A non-numeric
     * string that passes that check still makes Integer.parseInt throw NumberFormatException.
     * Example: "12" gives 12, and null gives 0 if StringUtils.isNotEmpty rejects null.
     */
    public int getCommentCount() {
        return StringUtils.isNotEmpty(this.CommentCount) ? Integer.parseInt(this.CommentCount) : 0;
    }

    public int getCommonStyle() {
        return this.commonStyle;
    }

    public int getCounts() {
        return this.counts;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getGoodViewCount() {
        return this.GoodViewCount;
    }

    public String getHitCount() {
        return this.HitCount;
    }

    public String getID() {
        return this.ID;
    }

    public List<Images> getImagess() {
        return this.imagess;
    }

    public String getLink() {
        return this.link;
    }

    public String getLivetype() {
        return this.livetype;
    }

    public String getLogo() {
        return this.Logo;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty and returns -1 for them. Otherwise
     * Integer.parseInt runs, so "3" gives 3, while " 3" or "yes" throws NumberFormatException.
     * This emptiness check differs from the StringUtils one in getCommentCount, and its fallback
     * is -1 rather than 0.
     */
    public int getPluralPicsFlag() {
        return TextUtils.isEmpty(this.PluralPicsFlag) ? -1 : Integer.parseInt(this.PluralPicsFlag);
    }

    public String getPublishDate() {
        return this.PublishDate;
    }

    public String getRedirectURL() {
        return this.RedirectURL;
    }

    public String getRoomId() {
        return this.RoomId;
    }

    public String getSource() {
        return this.source;
    }

    public String getSummary() {
        return this.Summary;
    }

    public List<Tag> getTags() {
        return this.tags;
    }

    public String getTitle() {
        return this.Title;
    }

    public String getType() {
        return this.Type;
    }

    public int getVideoStyle() {
        return this.videoStyle;
    }

    public String getZccollectID() {
        return this.zccollectID;
    }

    public void setCatalogID(String catalogID) {
        this.CatalogID = catalogID;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Takes text even though getCommentCount returns an int. To store 12, pass "12"; a value like
     * "twelve" is accepted here but makes the getter throw.
     */
    public void setCommentCount(String commentCount) {
        this.CommentCount = commentCount;
    }

    public void setCommonStyle(int commonStyle) {
        this.commonStyle = commonStyle;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setGoodViewCount(String goodViewCount) {
        this.GoodViewCount = goodViewCount;
    }

    public void setHitCount(String hitCount) {
        this.HitCount = hitCount;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public void setImagess(List<Images> imagess) {
        this.imagess = imagess;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLivetype(String livetype) {
        this.livetype = livetype;
    }

    public void setLogo(String logo) {
        this.Logo = logo;
    }

    /**
     * Takes text for a value that getPluralPicsFlag returns as an int. Passing null or "" makes
     * the getter return -1.
     */
    public void setPluralPicsFlag(String pluralPicsFlag) {
        this.PluralPicsFlag = pluralPicsFlag;
    }

    public void setPublishDate(String publishDate) {
        this.PublishDate = publishDate;
    }

    public void setRedirectURL(String redirectURL) {
        this.RedirectURL = redirectURL;
    }

    public void setRoomId(String roomId) {
        this.RoomId = roomId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSummary(String summary) {
        this.Summary = summary;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public void setVideoStyle(int videoStyle) {
        this.videoStyle = videoStyle;
    }

    public void setZccollectID(String zccollectID) {
        this.zccollectID = zccollectID;
    }

    /**
     * Appends fields in a fixed order, wrapping String fields in single quotes and leaving ints
     * and lists bare. A null field prints as the text null, so RoomId "7" with HitCount null
     * begins NewsBean{RoomId='7', HitCount='null', ... The fields zccollectID, comment,
     * CommentCount and PluralPicsFlag are not included.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NewsBean{RoomId='");
        builder.append(this.RoomId);
        builder.append('\'');
        builder.append(", HitCount='");
        builder.append(this.HitCount);
        builder.append('\'');
        builder.append(", Logo='");
        builder.append(this.Logo);
        builder.append('\'');
        builder.append(", Type='");
        builder.append(this.Type);
        builder.append('\'');
        builder.append(", ID='");
        builder.append(this.ID);
        builder.append('\'');
        builder.append(", GoodViewCount='");
        builder.append(this.GoodViewCount);
        builder.append('\'');
        builder.append(", PublishDate='");
        builder.append(this.PublishDate);
        builder.append('\'');
        builder.append(", Title='");
        builder.append(this.Title);
        builder.append('\'');
        // Appending a list uses a standard List's toString, which prints each element through its
        // own toString as Images{...} or Tag{...}. A null list prints as null.
        builder.append(", imagess=");
        builder.append(this.imagess);
        builder.append(", CatalogID='");
        builder.append(this.CatalogID);
        builder.append('\'');
        builder.append(", counts=");
        builder.append(this.counts);
        builder.append(", livetype='");
        builder.append(this.livetype);
        builder.append('\'');
        builder.append(", RedirectURL='");
        builder.append(this.RedirectURL);
        builder.append('\'');
        builder.append(", source='");
        builder.append(this.source);
        builder.append('\'');
        builder.append(", link='");
        builder.append(this.link);
        builder.append('\'');
        builder.append(", duration='");
        builder.append(this.duration);
        builder.append('\'');
        builder.append(", Summary='");
        builder.append(this.Summary);
        builder.append('\'');
        builder.append(", clickCount='");
        builder.append(this.clickCount);
        builder.append('\'');
        builder.append(", tags=");
        builder.append(this.tags);
        builder.append(", commonStyle=");
        builder.append(this.commonStyle);
        builder.append(", videoStyle=");
        builder.append(this.videoStyle);
        builder.append('}');
        return builder.toString();
    }

    /**
     * An inner (non-static) class, created only through an outer bean as news.new Tag().
     * Serializing a Tag also writes the enclosing NewsBean.
     */
    public class Tag implements Serializable {
        public int id;
        public int siteId;
        public String tagName;

        public int getId() {
            return this.id;
        }

        public int getSiteId() {
            return this.siteId;
        }

        public String getTagName() {
            return this.tagName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        /**
         * For id 3, siteId 1 and tagName "x", this yields Tag{id=3, siteId=1, tagName='x'}.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Tag{id=");
            builder.append(this.id);
            builder.append(", siteId=");
            builder.append(this.siteId);
            builder.append(", tagName='");
            builder.append(this.tagName);
            builder.append('\'');
            builder.append('}');
            return builder.toString();
        }
    }

    /**
     * Another inner class, created as news.new Images(), that holds a single image URL string.
     */
    public class Images implements Serializable {
        public String imageUrlString;

        public String getImageUrlString() {
            return this.imageUrlString;
        }

        public void setImageUrlString(String imageUrlString) {
            this.imageUrlString = imageUrlString;
        }

        /**
         * For imageUrlString "a.jpg" this yields Images{imageUrlString='a.jpg'}, and a null URL
         * yields Images{imageUrlString='null'}.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Images{imageUrlString='");
            builder.append(this.imageUrlString);
            builder.append('\'');
            builder.append('}');
            return builder.toString();
        }
    }
}
