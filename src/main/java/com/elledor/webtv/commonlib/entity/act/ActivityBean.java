/*
 * Holds the full record of a single activity, including names, description text, creator, rule and
 * switch codes, status, view count and several time strings, and parcels it for transfer between
 * Android components. Its thirty fields pass through writeToParcel and the Parcel constructor in
 * one fixed order that differs from their declaration order. The two methods, not the field list,
 * define the parcel layout. Integer and Long fields use writeValue and String fields use
 * writeString, so any field may be null after a round trip. There is no no-argument constructor,
 * so instances come only through the Parcel constructor.
 */
package com.elledor.webtv.commonlib.entity.act;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityBean implements Parcelable {

    public Integer id;
    public String actName;
    public String code;
    /**
     * tag, peopleNumber and the other Integer codes below are stored as given. The bean checks no
     * ranges, so callers decide what null or an unexpected value means.
     */
    public Integer tag;
    public Integer peopleNumber;
    public String digest;
    public String posterUrl;
    public String detail;
    public Integer siteId;
    public Integer isExcess;
    /**
     * showResult is declared here but travels after isVote in the parcel. Declaration position has
     * no effect on serialization.
     */
    public Integer showResult;
    public Integer commentRule;
    public String creatorNickName;
    public String creatorAvatar;
    public String creatorUserName;
    public String result;
    public Integer isComment;
    public Integer isAlbum;
    public Integer isVote;
    public Integer isPlayer;
    public Integer status;
    /**
     * pageViews is the only Long. It is read back through readValue with a cast to Long, so both
     * sides must keep it a boxed Long.
     */
    public Long pageViews;
    public String applyStartTime;
    public String applyEndTime;
    public String createTime;
    public String startTime;
    public String endTime;
    public String publishTime;
    /**
     * isApply is declared near the end but is parcelled between showResult and isPlayer.
     */
    public Integer isApply;
    public String address;

    /**
     * Each read below consumes exactly what the writeToParcel call in the same position produced.
     * A new field must be inserted at the matching point in both methods, or every later field
     * will be read from the wrong slot.
     */
    public ActivityBean(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        actName = in.readString();
        code = in.readString();
        tag = (Integer) in.readValue(Integer.class.getClassLoader());
        peopleNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        digest = in.readString();
        posterUrl = in.readString();
        detail = in.readString();
        siteId = (Integer) in.readValue(Integer.class.getClassLoader());
        isExcess = (Integer) in.readValue(Integer.class.getClassLoader());
        // commentRule follows isExcess directly here. showResult is only read later, right after
        // isVote, to match the write side.
        commentRule = (Integer) in.readValue(Integer.class.getClassLoader());
        creatorNickName = in.readString();
        creatorAvatar = in.readString();
        creatorUserName = in.readString();
        result = in.readString();
        isComment = (Integer) in.readValue(Integer.class.getClassLoader());
        isAlbum = (Integer) in.readValue(Integer.class.getClassLoader());
        isVote = (Integer) in.readValue(Integer.class.getClassLoader());
        // showResult, isApply, isPlayer and status come in the same sequence as in writeToParcel,
        // which differs from the declaration order above.
        showResult = (Integer) in.readValue(Integer.class.getClassLoader());
        isApply = (Integer) in.readValue(Integer.class.getClassLoader());
        isPlayer = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        // The Long cast holds because writeValue tagged the value as a Long. A null field was
        // tagged as null and reads back as null.
        pageViews = (Long) in.readValue(Long.class.getClassLoader());
        // The seven trailing strings, six times and then address, finish the layout. readString
        // returns null where writeString was given null.
        applyStartTime = in.readString();
        applyEndTime = in.readString();
        createTime = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        publishTime = in.readString();
        address = in.readString();
    }

    public String getActName() {
        return actName;
    }

    public String getAddress() {
        return address;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public String getCode() {
        return code;
    }

    public Integer getCommentRule() {
        return commentRule;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorAvatar() {
        return creatorAvatar;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public String getCreatorUserName() {
        return creatorUserName;
    }

    public String getDetail() {
        return detail;
    }

    public String getDigest() {
        return digest;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsAlbum() {
        return isAlbum;
    }

    public Integer getIsApply() {
        return isApply;
    }

    public Integer getIsComment() {
        return isComment;
    }

    public Integer getIsExcess() {
        return isExcess;
    }

    public Integer getIsPlayer() {
        return isPlayer;
    }

    public Integer getIsVote() {
        return isVote;
    }

    public Long getPageViews() {
        return pageViews;
    }

    public Integer getPeopleNumber() {
        return peopleNumber;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getResult() {
        return result;
    }

    public Integer getShowResult() {
        return showResult;
    }

    public Integer getSiteId() {
        return siteId;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTag() {
        return tag;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplyEndTime(String applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public void setApplyStartTime(String applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommentRule(Integer commentRule) {
        this.commentRule = commentRule;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorAvatar(String creatorAvatar) {
        this.creatorAvatar = creatorAvatar;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }

    public void setCreatorUserName(String creatorUserName) {
        this.creatorUserName = creatorUserName;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsAlbum(Integer isAlbum) {
        this.isAlbum = isAlbum;
    }

    public void setIsApply(Integer isApply) {
        this.isApply = isApply;
    }

    public void setIsComment(Integer isComment) {
        this.isComment = isComment;
    }

    public void setIsExcess(Integer isExcess) {
        this.isExcess = isExcess;
    }

    public void setIsPlayer(Integer isPlayer) {
        this.isPlayer = isPlayer;
    }

    public void setIsVote(Integer isVote) {
        this.isVote = isVote;
    }

    public void setPageViews(Long pageViews) {
        this.pageViews = pageViews;
    }

    public void setPeopleNumber(Integer peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setShowResult(Integer showResult) {
        this.showResult = showResult;
    }

    public void setSiteId(Integer siteId) {
        this.siteId = siteId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    /**
     * When ActivityListTempBean reads its nested activity, readParcelable finds this CREATOR
     * through the class name written by writeParcelable.
     */
    public static final Creator<ActivityBean> CREATOR = new Creator<ActivityBean>() {
        @Override
        public ActivityBean createFromParcel(Parcel in) {
            return new ActivityBean(in);
        }

        @Override
        public ActivityBean[] newArray(int size) {
            return new ActivityBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(actName);
        dest.writeString(code);
        dest.writeValue(tag);
        dest.writeValue(peopleNumber);
        dest.writeString(digest);
        dest.writeString(posterUrl);
        dest.writeString(detail);
        dest.writeValue(siteId);
        dest.writeValue(isExcess);
        dest.writeValue(commentRule);
        dest.writeString(creatorNickName);
        dest.writeString(creatorAvatar);
        dest.writeString(creatorUserName);
        dest.writeString(result);
        dest.writeValue(isComment);
        dest.writeValue(isAlbum);
        dest.writeValue(isVote);
        dest.writeValue(showResult);
        dest.writeValue(isApply);
        dest.writeValue(isPlayer);
        dest.writeValue(status);
        dest.writeValue(pageViews);
        dest.writeString(applyStartTime);
        dest.writeString(applyEndTime);
        dest.writeString(createTime);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(publishTime);
        dest.writeString(address);
    }
}
