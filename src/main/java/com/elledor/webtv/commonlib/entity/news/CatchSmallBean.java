/*
 * Holds an article page's parts: commentRule, the NewsDetail with the article itself, and a list
 * of Comments. NewsDetail is read through getters only. Comments can also be built locally through
 * its eight-argument constructor, which leaves nickName null. Names such as autor and careateTime
 * are spelled as they stand, so any mapping by name has to keep that spelling.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;
import java.util.List;

/**
 * A crawled or short-video article (rec/news/detail): the article, its comment rule (1 = shown
 * without review) and the first page of comments.
 */
public class CatchSmallBean implements Serializable {
    public int commentRule;
    public NewsDetail newsDetail;
    public List<Comments> comments;

    public int getCommentRule() {
        return commentRule;
    }

    public NewsDetail getNewsDetail() {
        return newsDetail;
    }

    public List<Comments> getComments() {
        return comments;
    }

    public static class NewsDetail implements Serializable {
        public int id;
        public String title;
        public String cover;
        public String content;
        public String source;
        public String autor;
        /**
         * Has no getter in NewsDetail, unlike in Comments, and is reached only through the field.
         */
        public String careateTime;
        public int clickCount;
        public String videoUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getContent() {
            return content;
        }

        public String getSource() {
            return source;
        }

        public String getAutor() {
            return autor;
        }

        public int getClickCount() {
            return clickCount;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }

    public static class Comments implements Serializable {
        public int newsId;
        public String careateTime;
        /**
         * Stored by the constructor but returned by no getter, like newsId, status and likeCount.
         */
        public String token;
        public int status;
        public String userName;
        public String content;
        public int likeCount;
        public String userAvatar;
        public String nickName;

        /**
         * Sets every field except nickName, so a comment built here reports userName from
         * getNickName until nickName is assigned.
         */
        public Comments(int newsId, String careateTime, String token, int status, String userName, String content,
                        int likeCount, String userAvatar) {
            this.newsId = newsId;
            this.careateTime = careateTime;
            this.token = token;
            this.status = status;
            this.userName = userName;
            this.content = content;
            this.likeCount = likeCount;
            this.userAvatar = userAvatar;
        }

        public String getNickName() {
            // Falls back to userName only when nickName is null; an empty nickName is returned as
            // it is. Example: nickName null and userName "u1" gives "u1".
            return nickName == null ? userName : nickName;
        }

        public String getContent() {
            return content;
        }

        public String getCareateTime() {
            return careateTime;
        }

        public String getUserAvatar() {
            return userAvatar;
        }
    }
}
