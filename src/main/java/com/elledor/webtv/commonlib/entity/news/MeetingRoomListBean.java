/*
 * Holds one meeting-room list entry as two parts: a MeetingMessage with the meeting record and its
 * author's profile, and a list of Pictures attached to it. Both nested types are inner classes
 * that only hold data, and the outer bean passes them through its accessors. Neither part refers
 * to the other, so any match between a picture's meetingId and the message id is left to the
 * incoming data.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;
import java.util.List;

public class MeetingRoomListBean implements Serializable {
    /**
     * Null until set. Code that reads getMeetingMessage().getContent() must check the message for
     * null first.
     */
    public MeetingMessage meetingMessage;//会议信息
    /**
     * Null until set. For Java serialization of the entry to succeed, the list implementation must
     * be serializable too.
     */
    public List<Pictures> images; //图片

    public MeetingMessage getMeetingMessage() {
        return meetingMessage;
    }

    public void setMeetingMessage(MeetingMessage meetingMessage) {
        this.meetingMessage = meetingMessage;
    }

    public List<Pictures> getImages() {
        return images;
    }

    public void setImages(List<Pictures> images) {
        this.images = images;
    }



    /**
     * MeetingMessage is an inner (non-static) class, so creating one needs an existing outer bean,
     * as in room.new MeetingMessage(). The new object keeps that bean as its enclosing instance,
     * so serializing a message also writes the MeetingRoomListBean around it.
     */
    public class MeetingMessage implements Serializable {
        public int isManager;// 是否置顶 1置顶
        public String nickName; //昵称
        public String userName; //用户名
        public String userAvatar; //用户头像
        public String reviewName;
        /**
         * Both times stay raw strings. Nothing here parses them or makes them agree with each
         * other.
         */
        public String  releaseTime;//发布时间
        public String createTime;//直接从这个字段取
        /**
         * status, streetId and type are int codes that this class does not define. Each reads 0
         * when unset, which cannot be told from a real 0.
         */
        public int status;
        public int streetId;
        public int id; //会议ID
        public int type;
        public String content;//会议内容

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStreetId() {
            return streetId;
        }

        public void setStreetId(int streetId) {
            this.streetId = streetId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getReviewName() {
            return reviewName;
        }

        public void setReviewName(String reviewName) {
            this.reviewName = reviewName;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public int getIsManager() {
            return isManager;
        }

        public void setIsManager(int isManager) {
            this.isManager = isManager;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }


    }

    /**
     * Also an inner class, created as room.new Pictures(). Besides its own id and url it carries
     * contentId and meetingId as ints and brokeNewsId as a String. Nothing here requires any of
     * these to be set, and unset ints read 0.
     */
    public class Pictures implements Serializable {
        public int id;
        public int contentId;
        public String url;
        public int meetingId;
        public String brokeNewsId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getContentId() {
            return contentId;
        }

        public void setContentId(int contentId) {
            this.contentId = contentId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getMeetingId() {
            return meetingId;
        }

        public void setMeetingId(int meetingId) {
            this.meetingId = meetingId;
        }

        public String getBrokeNewsId() {
            return brokeNewsId;
        }

        public void setBrokeNewsId(String brokeNewsId) {
            this.brokeNewsId = brokeNewsId;
        }

    }
}
