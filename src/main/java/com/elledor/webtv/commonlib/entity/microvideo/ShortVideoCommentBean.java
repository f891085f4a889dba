/*
 * Holds one comment on a short-video work: the commenter's display name and avatar, the comment
 * text and its timestamp, plus record fields such as id, username, workId, siteId, status and
 * modifyDate. It is built through its single four-argument constructor and then filled through
 * setters or public fields. ShortVideoBean and ShortVideoNewCommentBean hold lists of it.
 */
package com.elledor.webtv.commonlib.entity.microvideo;

import java.io.Serializable;

/**
 * @ClassName ShortVideoCommentBean
 * @Description 短视频评论实体类
 */
public class ShortVideoCommentBean implements Serializable {
    public String userNickName;
    public String userLogo;
    public String content;//评论内容
    public String createDate;//发送评论时间
    public int id;
    public String username;
    /**
     * workId is a String while ShortVideoBean.id is an int. Matching a comment to its work
     * therefore needs a conversion, for example Integer.toString(bean.id).equals(comment.workId).
     */
    public String workId;
    public int siteId;
    public String modifyDate;
    public String status;

    /**
     * This is the only constructor, so the class has no no-argument constructor. Its four String
     * parameters come in the order content, createDate, userLogo, userNickName, which differs from
     * the field declaration order. Swapping two of them compiles without any error. Fields not
     * passed in start as null or 0.
     */
    public ShortVideoCommentBean(String content, String createDate, String userLogo, String userNickName) {
        this.content = content;
        this.createDate = createDate;
        this.userLogo = userLogo;
        this.userNickName = userNickName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
