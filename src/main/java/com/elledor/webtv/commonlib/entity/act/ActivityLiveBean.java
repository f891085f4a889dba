/*
 * Holds a campaign's live broadcast and can pass through a Parcel, writing and reading id, title
 * and coverPic in the same order.
 */
package com.elledor.webtv.commonlib.entity.act;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The live broadcast tied to a campaign.
 */
public class ActivityLiveBean implements Parcelable {

    public Integer id;
    public String title;
    public String coverPic;

    public ActivityLiveBean() {
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverPic() {
        return coverPic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Integer id so that a null id survives the round trip, which
        // writeInt could not carry.
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeString(this.coverPic);
    }

    /**
     * Fields must be read in exactly the order writeToParcel wrote them, or values land in the
     * wrong field.
     */
    public ActivityLiveBean(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.coverPic = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityLiveBean> CREATOR = new Creator<ActivityLiveBean>() {
        @Override
        public ActivityLiveBean createFromParcel(Parcel source) {
            return new ActivityLiveBean(source);
        }

        @Override
        public ActivityLiveBean[] newArray(int size) {
            return new ActivityLiveBean[size];
        }
    };
}
