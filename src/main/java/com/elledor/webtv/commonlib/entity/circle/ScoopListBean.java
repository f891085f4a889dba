/*
 * Wraps one citizen report from a list. The follow figures sit on the outer object, the report's
 * own data in BrokeNews, its plate in BrokePlate and its pictures in the nested Image list. Only
 * attention and isAttention have setters, so following or unfollowing changes them here while the
 * nested parts stay as received.
 */
package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;
import java.util.List;

/**
 * A citizen report as the lists show it: the report, its topic plate, its pictures, and the follow count and state (isAttention 1 when the user follows it).
 */
public class ScoopListBean implements Serializable {

    public int attention;
    /**
     * setAttention and setIsAttention are independent: changing the flag leaves the count as it
     * was, so both must be updated together.
     */
    public int isAttention;
    /**
     * The cover size fields are ints and stay 0 when not set.
     */
    public int videoCoverWidth;
    public int videoCoverHeight;
    /**
     * Image here names the nested class of this file, not commonlib.entity.Image, which has a
     * width and height instead of a thumbnail.
     */
    public List<Image> images;
    public BrokeNews brokeNews;
    public BrokePlate brokePlate;

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getVideoCoverWidth() {
        return videoCoverWidth;
    }

    public int getVideoCoverHeight() {
        return videoCoverHeight;
    }

    public List<Image> getImages() {
        return images;
    }

    public BrokeNews getBrokeNews() {
        return brokeNews;
    }

    public BrokePlate getBrokePlate() {
        return brokePlate;
    }

    /**
     * The report: type 0 pictures, other types video, audio or text; status 21 and 22 show a label; isAnonymous 0 shows the author.
     */
    public static class BrokeNews implements Serializable {

        public int id;
        public String title;
        public String content;
        public String address;
        /**
         * type, status and isAnonymous are raw ints, and this class holds them without checking
         * them against the values in its comment.
         */
        public int type;
        public int status;
        public String publishtime;
        public int isAnonymous;
        public String author;
        public String creatorAvatar;
        public String coverImgUrl;
        public String url;
        public int audioDuration;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public int getIsAnonymous() {
            return isAnonymous;
        }

        public String getAuthor() {
            return author;
        }

        public String getCreatorAvatar() {
            return creatorAvatar;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public String getUrl() {
            return url;
        }

        public int getAudioDuration() {
            return audioDuration;
        }
    }

    /**
     * The topic plate the report is in.
     */
    public static class BrokePlate implements Serializable {

        /**
         * BrokePlate holds the same id and name as ScoopTopicBean but is a separate type, so one
         * does not convert to the other.
         */
        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A picture of the report.
     */
    public static class Image implements Serializable {

        public String url;
        /**
         * url and thumbnailUrl are independent strings, and either can be null.
         */
        public String thumbnailUrl;

        public String getUrl() {
            return url;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }
    }
}
