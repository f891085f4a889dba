/*
 * Holds one live room's data in public fields, each also reachable through a matching getter and
 * setter, so a write through either route is seen by the other. Instances are Serializable, and
 * the only constructor requires livetype, type and the limit flag up front; every other field
 * stays null, or 0 for roomId, until it is set.
 */
package com.elledor.webtv.commonlib.entity.live;

import java.io.Serializable;

/**
 * 直播间的基本信息
 */
public class LiveRoomBean implements Serializable {
    public String livetype;
    public String id;
    public String logo;
    public String playerurl;
    public String title;
    public String type;
    /**
     * Every value on this line, hitcount and publishdate included, is kept as text that the class
     * never parses or checks, so a count or date comes back exactly as it was set.
     */
    public String hitcount, summary, author, status, refername, roomShareUrl, roomState, publishdate;
    public String commentType;
    /**
     * An int kept apart from the String id above; nothing in this class keeps the two in step.
     */
    public int roomId;
    /**
     * The false initializer never survives construction, because the only constructor always
     * assigns isLimited from its argument.
     */
    public boolean isLimited = false;

    /**
     * With no no-arg constructor, every caller must supply these three values; for example new
     * LiveRoomBean("a", "b", true) gives isLimited() true, while getTitle() and getId() return
     * null and getRoomId() returns 0.
     */
    public LiveRoomBean(String livetype, String type, boolean isLimited) {
        this.livetype = livetype;
        this.type = type;
        this.isLimited = isLimited;
    }

    public String getAuthor() {
        return author;
    }

    public String getCommentType() {
        return commentType;
    }

    public String getHitcount() {
        return hitcount;
    }

    public String getId() {
        return id;
    }

    public String getLivetype() {
        return livetype;
    }

    public String getLogo() {
        return logo;
    }

    public String getPlayerurl() {
        return playerurl;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public String getRefername() {
        return refername;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomShareUrl() {
        return roomShareUrl;
    }

    public String getRoomState() {
        return roomState;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * The boolean accessors follow the bean pattern for a property named limited: isLimited()
     * reads and setLimited writes the same field.
     */
    public boolean isLimited() {
        return isLimited;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setHitcount(String hitcount) {
        this.hitcount = hitcount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLimited(boolean limited) {
        isLimited = limited;
    }

    public void setLivetype(String livetype) {
        this.livetype = livetype;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPlayerurl(String playerurl) {
        this.playerurl = playerurl;
    }

    public void setPublishdate(String publishdate) {
        this.publishdate = publishdate;
    }

    public void setRefername(String refername) {
        this.refername = refername;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomShareUrl(String roomShareUrl) {
        this.roomShareUrl = roomShareUrl;
    }

    public void setRoomState(String roomState) {
        this.roomState = roomState;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
