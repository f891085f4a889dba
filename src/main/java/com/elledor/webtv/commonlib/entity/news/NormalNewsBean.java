/*
 * Holds one article and its comments in public fields that can be filled directly. The getters
 * return the fields as stored, except for the like count, which is turned into an int.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;
import java.util.List;

/**
 * A normal article (news/detail) with its comments.
 */
public class NormalNewsBean implements Serializable {
    public String ID;
    public String Title;
    public String Summary;
    public String Content;
    public String Logo;
    public String source;
    public String PublishDate;
    public String HitCount;
    public String GoodViewCount;
    public String CatalogID;
    public boolean collected;
    public List<ArticleComment> articleComment;

    public String getTitle() {
        return Title;
    }

    public String getSummary() {
        return Summary;
    }

    public String getContent() {
        return Content;
    }

    public String getLogo() {
        return Logo;
    }

    public String getSource() {
        return source;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public String getHitCount() {
        return HitCount;
    }

    /**
     * Parses the stored string. A null, empty or non-numeric value such as "12a" makes parseInt
     * throw NumberFormatException, so the count reads as 0; a value beyond the int range also
     * gives 0.
     */
    public int getGoodCount() {
        try {
            return Integer.parseInt(GoodViewCount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getCatalogID() {
        return CatalogID;
    }

    public boolean isCollected() {
        return collected;
    }

    public List<ArticleComment> getArticleComment() {
        return articleComment;
    }

    /**
     * One comment on the article: who wrote it, its text, when it was added and the writer's
     * avatar, each kept as a string.
     */
    public static class ArticleComment implements Serializable {
        public String commentUser;
        public String content;
        public String addTime;
        public String logo;

        public String getCommentUser() {
            return commentUser;
        }

        public String getContent() {
            return content;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getLogo() {
            return logo;
        }
    }
}
