/*
 * Holds one comment on an activity as public fields with getters and setters, and passes it
 * between Android components through the Parcelable contract. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must handle the eight fields in exactly the same order.
 * CREATOR is what Parcel-based APIs call to rebuild an instance, including the comment lists
 * inside ActDetailsBean.
 */
package com.elledor.webtv.commonlib.entity.act;

import android.os.Parcel;
import android.os.Parcelable;

public class ActCommentBean implements Parcelable {

    /**
     * The three Integer fields go through writeValue and readValue rather than writeInt, so a null
     * survives the round trip instead of turning into 0 or failing on unboxing.
     */
    public Integer id;
    public Integer activityId;
    public String content;
    public String commenterNickName;
    public String commenterUserName;
    public String commenterAvatar;
    public String commentTime;
    public Integer commentStatus;

    /**
     * No-argument constructor for building an instance by hand and filling it through the setters.
     */
    public ActCommentBean() {
    }

    public Integer getActivityId() {
        return activityId;
    }

    public Integer getCommentStatus() {
        return commentStatus;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCommenterAvatar() {
        return commenterAvatar;
    }

    public String getCommenterNickName() {
        return commenterNickName;
    }

    public String getCommenterUserName() {
        return commenterUserName;
    }

    public String getContent() {
        return content;
    }

    public Integer getId() {
        return id;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setCommentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setCommenterAvatar(String commenterAvatar) {
        this.commenterAvatar = commenterAvatar;
    }

    public void setCommenterNickName(String commenterNickName) {
        this.commenterNickName = commenterNickName;
    }

    public void setCommenterUserName(String commenterUserName) {
        this.commenterUserName = commenterUserName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.activityId);
        dest.writeString(this.content);
        dest.writeString(this.commenterNickName);
        dest.writeString(this.commenterUserName);
        dest.writeString(this.commenterAvatar);
        dest.writeString(this.commentTime);
        dest.writeValue(this.commentStatus);
    }

    public ActCommentBean(Parcel in) {
        // The cast to Integer holds only when the matching writeValue stored an Integer or a null,
        // which is why both methods must keep the same sequence.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.activityId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.content = in.readString();
        this.commenterNickName = in.readString();
        this.commenterUserName = in.readString();
        this.commenterAvatar = in.readString();
        this.commentTime = in.readString();
        this.commentStatus = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    /**
     * ActDetailsBean passes this CREATOR to createTypedArrayList to rebuild its comment list
     * element by element.
     */
    public static final Creator<ActCommentBean> CREATOR = new Creator<ActCommentBean>() {
        @Override
        public ActCommentBean createFromParcel(Parcel source) {
            return new ActCommentBean(source);
        }

        @Override
        public ActCommentBean[] newArray(int size) {
            return new ActCommentBean[size];
        }
    };
}
