/*
 * Holds a contestant's id, name and sign-up address and makes them parcelable, writing and reading
 * them in the same order.
 */
package com.elledor.webtv.commonlib.entity.act;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contestant of a vote campaign.
 */
public class PlayerBean implements Parcelable {

    public Integer id;
    public String playerName;
    public String applyUrl;

    public PlayerBean() {
    }

    public Integer getId() {
        return id;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getApplyUrl() {
        return applyUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Integer id goes through writeValue and readValue so that null stays null; the two
        // string fields follow it in a fixed order.
        dest.writeValue(this.id);
        dest.writeString(this.playerName);
        dest.writeString(this.applyUrl);
    }

    /**
     * Must mirror writeToParcel field by field, so a new field has to be added at the same
     * position in both methods.
     */
    public PlayerBean(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.playerName = in.readString();
        this.applyUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayerBean> CREATOR = new Creator<PlayerBean>() {
        @Override
        public PlayerBean createFromParcel(Parcel source) {
            return new PlayerBean(source);
        }

        @Override
        public PlayerBean[] newArray(int size) {
            return new PlayerBean[size];
        }
    };
}
