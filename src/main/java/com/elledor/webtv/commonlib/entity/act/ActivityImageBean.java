/*
 * Describes one image linked to an activity. It keeps ids for the activity, a player work and a
 * custom view, plus the image URL, a creation time string and the pixel width and height, and
 * parcels them. ActDetailsBean and ActivityListTempBean embed lists of these through
 * writeTypedList and createTypedArrayList with this class's CREATOR.
 */
package com.elledor.webtv.commonlib.entity.act;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityImageBean implements Parcelable {

    /**
     * id is a Long while the other ids are Integers. writeValue and the Long cast in the Parcel
     * constructor keep it a boxed Long, including a null.
     */
    public Long id;
    public Integer activityId;
    public Integer playerWorksId;
    public Integer customViewId;
    public String url;
    public String createTime;
    /**
     * Width and height are primitive ints, so an unset size reads as 0 rather than null. Any
     * aspect ratio computed from them needs a zero check first.
     */
    public int imageWidth;
    public int imageHeight;

    public ActivityImageBean() {
    }

    public Integer getActivityId() {
        return activityId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getCustomViewId() {
        return customViewId;
    }

    public Long getId() {
        return id;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public Integer getPlayerWorksId() {
        return playerWorksId;
    }

    public String getUrl() {
        return url;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomViewId(Integer customViewId) {
        this.customViewId = customViewId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setPlayerWorksId(Integer playerWorksId) {
        this.playerWorksId = playerWorksId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four boxed ids come first, then url and createTime, then the two ints. The Parcel
        // constructor reads in the same sequence.
        dest.writeValue(this.id);
        dest.writeValue(this.activityId);
        dest.writeValue(this.playerWorksId);
        dest.writeValue(this.customViewId);
        dest.writeString(this.url);
        dest.writeString(this.createTime);
        dest.writeInt(this.imageWidth);
        dest.writeInt(this.imageHeight);
    }

    public ActivityImageBean(Parcel in) {
        // The reads mirror writeToParcel one for one. Reordering either side would cast a String
        // or int slot to the wrong type.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.activityId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.playerWorksId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.customViewId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.url = in.readString();
        this.createTime = in.readString();
        // readInt pairs with writeInt. These two fields carry no type tag, unlike the ones written
        // with writeValue.
        this.imageWidth = in.readInt();
        this.imageHeight = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityImageBean> CREATOR = new Creator<ActivityImageBean>() {
        @Override
        public ActivityImageBean createFromParcel(Parcel source) {
            return new ActivityImageBean(source);
        }

        @Override
        public ActivityImageBean[] newArray(int size) {
            return new ActivityImageBean[size];
        }
    };
}
