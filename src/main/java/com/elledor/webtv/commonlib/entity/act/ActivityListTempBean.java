/*
 * Wraps an ActivityBean with three int status codes, its image list and an ActVoteBean, forming
 * the activity entry that ActDetailsBean nests. It parcels the primitives first and the nested
 * objects after them. Its constructor and writeToParcel must follow that same sequence, which is
 * not the field declaration order.
 */
package com.elledor.webtv.commonlib.entity.act;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ActivityListTempBean implements Parcelable {

    /**
     * The status codes are primitive ints, so they are never null and default to 0 when unset.
     */
    public int actStatus;
    public int voteStatus;
    /**
     * vote is declared before applyStatus and activity but is written and read last.
     */
    public ActVoteBean vote;
    public int applyStatus;
    public ActivityBean activity;
    //图片
    public List<ActivityImageBean> images;

    /**
     * The read order is actStatus, voteStatus, applyStatus, activity, images and then vote,
     * matching writeToParcel.
     */
    public ActivityListTempBean(Parcel in) {
        actStatus = in.readInt();
        voteStatus = in.readInt();
        applyStatus = in.readInt();
        activity = in.readParcelable(ActivityBean.class.getClassLoader());
        images = in.createTypedArrayList(ActivityImageBean.CREATOR);
        // readParcelable returns null when writeParcelable was given null, so a bean written with
        // no vote arrives with vote set to null.
        vote = in.readParcelable(ActVoteBean.class.getClassLoader());
    }

    public static final Creator<ActivityListTempBean> CREATOR = new Creator<ActivityListTempBean>() {
        @Override
        public ActivityListTempBean createFromParcel(Parcel in) {
            return new ActivityListTempBean(in);
        }

        @Override
        public ActivityListTempBean[] newArray(int size) {
            return new ActivityListTempBean[size];
        }
    };

    public int getActStatus() {
        return actStatus;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public List<ActivityImageBean> getImages() {
        return images;
    }

    public ActVoteBean getVote() {
        return vote;
    }

    public int getVoteStatus() {
        return voteStatus;
    }

    public void setActStatus(int actStatus) {
        this.actStatus = actStatus;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setImages(List<ActivityImageBean> images) {
        this.images = images;
    }

    public void setVote(ActVoteBean vote) {
        this.vote = vote;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(actStatus);
        dest.writeInt(voteStatus);
        dest.writeInt(applyStatus);
        dest.writeParcelable(activity, flags);
        // A null images list is written as length -1 and comes back from createTypedArrayList as
        // null, not as an empty list.
        dest.writeTypedList(images);
        dest.writeParcelable(vote, flags);
    }
}
