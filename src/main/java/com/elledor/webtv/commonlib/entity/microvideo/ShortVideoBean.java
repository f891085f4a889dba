/*
 * Holds one short-video work as plain data: identity, media URLs, theme and activity links,
 * engagement counters, rankings, owner profile fields and an optional embedded list of comments.
 * Every field is public and each accessor only reads or writes its own field, so direct field
 * access and getter or setter calls see the same state. No method validates, clamps or derives any
 * value. Instances are Serializable, and ShortVideoSearchBean and ShortVideoThemeBean each carry
 * lists of them.
 */
package com.elledor.webtv.commonlib.entity.microvideo;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName ShortVideoBean
 * @Description 短视频列表实体类
 */
public class ShortVideoBean implements Serializable {
    public int id;// 作品ID
    /**
     * Site identifier with no label of its own. As with every int field here, an unset value reads
     * as 0, and that cannot be told apart from a real 0 sent by the source.
     */
    public int siteId;
    public int shareCount;//分享数
    /**
     * Both URL strings stay null until set, and nothing here checks that they are well-formed
     * before a caller hands them to a player or an image loader.
     */
    public String videoUrl;//视频地址
    public String logo;//视频封面
    public String title;//视频标题
    public int tagId; //主题ID
    public String tagName;//主题名称
    public int commentNumber;//评论数
    public int hitCount;//点击数
    public int thumbsCount;//点赞数
    public int activityId;  //活动ID
    public String raterMark;//访问者标志
    /**
     * Kept as an int rather than a boolean, so callers compare it against numeric codes that this
     * class does not define.
     */
    public int isLike;//是否点赞
    /**
     * The three ranking fields are independent ints, each set on its own; nothing keeps them in
     * any order relative to one another.
     */
    public int wRanking;//每周排行
    public int mRanking;//每月排行
    public int dRanking;//每日排行

    public String userNickName;//用户昵称
    public String userLogo;//用户头像
    public String username;//用户名
    public String status;// 状态
    public  int score; //作品分数
    /**
     * The dates are kept as raw strings in whatever format the source supplies. No parsing or
     * ordering check happens here, so createDate may even come after modifyDate.
     */
    public int mark;//年月
    public String createDate;
    public String modifyDate;

    /**
     * Null until set. commentNumber is never derived from its size, so a count of 12 alongside 3
     * listed comments is possible. For Java serialization of this bean to succeed, the list
     * implementation itself must be serializable; its ShortVideoCommentBean elements already are.
     */
    public List<ShortVideoCommentBean> commentList;

    /**
     * 作品所属活动ID
     */
    public int getActivityId() {
        return activityId;
    }

    /**
     * 作品所属活动ID
     */
    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    /**
     * 作品下评论实体列表
     */
    public List<ShortVideoCommentBean> getCommentList() {
        return commentList;
    }

    /**
     * 作品下评论实体列表
     */
    public void setCommentList(List<ShortVideoCommentBean> commentList) {
        this.commentList = commentList;
    }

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
     * 点击数
     */
    public int getHitCount() {
        return hitCount;
    }

    /**
     * 点击数
     */
    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    /**
     * 作品ID
     */
    public int getId() {
        return id;
    }

    /**
     * 作品ID
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 点赞数
     */
    public int getThumbsCount() {
        return thumbsCount;
    }

    /**
     * 点赞数
     */
    public void setThumbsCount(int thumbsCount) {
        this.thumbsCount = thumbsCount;
    }

    /**
     * 作品封面URL
     */
    public String getLogo() {
        return logo;
    }

    /**
     * 作品封面URL
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * 视频标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 视频标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 视频URL
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * 视频URL
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * 访问者标志
     */
    public String getRaterMark() {
        return raterMark;
    }

    /**
     * 访问者标志
     */
    public void setRaterMark(String raterMark) {
        this.raterMark = raterMark;
    }

    /**
     * 是否点赞
     */
    public int getIsLike() {
        return isLike;
    }

    /**
     * 是否点赞
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    /**
     * 所属用户名字
     */
    public String getUserNickName() {
        return userNickName;
    }

    /**
     * 所属用户名字
     */
    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    /**
     * 用户头像
     */
    public String getUserLogo() {
        return userLogo;
    }

    /**
     * 用户头像
     */
    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    /**
     * 所属用户的用户名
     */
    public String getUsername() {
        return username;
    }

    /**
     * 所属用户的用户名
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * 主题ID
     */
    public int getTagId() {
        return tagId;
    }

    /**
     * 主题ID
     */
    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    /**
     * 主题名称
     */
    public String getTagName() {
        return tagName;
    }

    /**
     * 主题名称
     */
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * 每周排名
     */
    public int getwRanking() {
        // The letter after "get" stays lowercase, so JavaBeans introspection derives the property
        // name "wRanking", which equals the field name. A name like getWRanking would instead
        // yield "WRanking". The same holds for the mRanking and dRanking accessors.
        return wRanking;
    }

    /**
     * 每周排名
     */
    public void setwRanking(int wRanking) {
        this.wRanking = wRanking;
    }

    /**
     * 每月排名
     */
    public int getmRanking() {
        return mRanking;
    }

    /**
     * 每月排名
     */
    public void setmRanking(int mRanking) {
        this.mRanking = mRanking;
    }

    /**
     * 每日排名
     */
    public int getdRanking() {
        return dRanking;
    }

    /**
     * 每日排名
     */
    public void setdRanking(int dRanking) {
        this.dRanking = dRanking;
    }

    /**
     * From here on the accessors carry no Javadoc, but they pass values straight through exactly
     * like the documented ones above.
     */
    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }
}
