/*
 * Carries a vote setup for one activity: ids, a voteRule code, start and end times kept as
 * strings, and a vote count. It parcels them for transfer between Android components.
 * writeToParcel and the Parcel constructor must process the six fields in identical order.
 */
package com.elledor.webtv.commonlib.entity.act;

import android.os.Parcel;
import android.os.Parcelable;

public class ActVoteBean implements Parcelable {

    public Integer id;
    public Integer voteRule;
    public Integer activityId;
    public String startTime;
    public String endTime;
    /**
     * voteNum is a primitive int, so it defaults to 0 when unset and is written with writeInt.
     * Unlike the Integer fields, it can never be null.
     */
    public int voteNum;

    public ActVoteBean() {
    }

    public Integer getActivityId() {
        return activityId;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public Integer getVoteRule() {
        return voteRule;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public void setVoteRule(Integer voteRule) {
        this.voteRule = voteRule;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three Integers come first, then the two time strings, then voteNum. The Parcel
        // constructor mirrors this exact sequence.
        dest.writeValue(this.id);
        dest.writeValue(this.voteRule);
        dest.writeValue(this.activityId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.voteNum);
    }

    public ActVoteBean(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.voteRule = (Integer) in.readValue(Integer.class.getClassLoader());
        this.activityId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startTime = in.readString();
        this.endTime = in.readString();
        // readInt pairs with the writeInt above. Switching only one side to writeValue or
        // readValue would misalign the stream, because writeValue also writes a type tag.
        this.voteNum = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActVoteBean> CREATOR = new Creator<ActVoteBean>() {
        @Override
        public ActVoteBean createFromParcel(Parcel source) {
            return new ActVoteBean(source);
        }

        @Override
        public ActVoteBean[] newArray(int size) {
            return new ActVoteBean[size];
        }
    };
}
