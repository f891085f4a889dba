/*
 * Holds one result entry tied to a player, made of ids, a show flag and text fields. It is
 * flattened to and from a Parcel so it can travel inside PlayerVOBean's results list.
 * writeToParcel and the Parcel constructor use the same order of seven values, which differs from
 * the order the fields are declared in.
 */
package com.elledor.webtv.commonlib.entity.act;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerViewResultBean implements Parcelable {

    public Integer id;
    /**
     * This is a boxed Integer rather than a boolean, so null, 0 and other numbers are all
     * possible. No code here interprets its value.
     */
    public Integer isShow;
    public String resultText;
    public String type;
    public String viewText;
    public Integer activityViewId;
    public Integer playerId;

    public Integer getActivityViewId() {
        return activityViewId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsShow() {
        return isShow;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public String getResultText() {
        return resultText;
    }

    public String getType() {
        return type;
    }

    public String getViewText() {
        return viewText;
    }

    public void setActivityViewId(Integer activityViewId) {
        this.activityViewId = activityViewId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViewText(String viewText) {
        this.viewText = viewText;
    }

    public PlayerViewResultBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Integers go through writeValue, so a null field comes back as null. Strings go through
        // writeString, which also keeps null.
        parcel.writeValue(this.id);
        parcel.writeString(this.viewText);
        parcel.writeString(this.resultText);
        parcel.writeValue(this.playerId);
        parcel.writeValue(this.activityViewId);
        parcel.writeValue(this.isShow);
        parcel.writeString(this.type);
    }

    public PlayerViewResultBean(Parcel in) {
        // Must mirror writeToParcel line for line: id, viewText, resultText, playerId,
        // activityViewId, isShow, type.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.viewText = in.readString();
        this.resultText = in.readString();
        this.playerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.activityViewId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isShow = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
    }

    /**
     * PlayerVOBean's createTypedArrayList uses this to rebuild each element of its results list.
     */
    public static final Creator<PlayerViewResultBean> CREATOR = new Creator<PlayerViewResultBean>() {
        @Override
        public PlayerViewResultBean createFromParcel(Parcel source) {
            return new PlayerViewResultBean(source);
        }

        @Override
        public PlayerViewResultBean[] newArray(int size) {
            return new PlayerViewResultBean[size];
        }
    };
}
