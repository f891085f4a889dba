/*
 * Carries the result shown for a work's comment view: a comment count and a list of
 * ShortVideoCommentBean. Both are public and exposed through pass-through accessors.
 */
package com.elledor.webtv.commonlib.entity.microvideo;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName ShortVideoNewCommentBean
 * @Description 短视频作品下点击“评论图标”返回的实体类
 */
public class ShortVideoNewCommentBean implements Serializable {
    /**
     * The count is stored separately and never computed from commentList, so the two can differ,
     * for example a count of 20 next to a list of 10 entries.
     */
    public int commentNumber;
    public List<ShortVideoCommentBean> commentList;

    /**
     * 评论数
     */
    public int getCommentNumber() {
        return commentNumber;
    }

    /**
     * 评论数
     */
    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    /**
     * 作品评论列表
     */
    public List<ShortVideoCommentBean> getCommentList() {
        return commentList;
    }

    /**
     * 作品评论列表
     */
    public void setCommentList(List<ShortVideoCommentBean> commentList) {
        this.commentList = commentList;
    }
}
