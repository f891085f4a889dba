/*
 * Pairs one PlayerWorksBean with its list of ActivityImageBean images and flattens both to a
 * Parcel, works first and then images. The Parcel constructor reads them back in that order.
 * Instances travel inside PlayerVOBean's playerWorksList.
 */
package com.elledor.webtv.commonlib.entity.act;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlayerWorkVOBean implements Parcelable {

    public PlayerWorksBean playerWorks;
    public List<ActivityImageBean> images;

    public List<ActivityImageBean> getImages() {
        return images;
    }

    public PlayerWorksBean getPlayerWorks() {
        return playerWorks;
    }

    public void setImages(List<ActivityImageBean> images) {
        this.images = images;
    }

    public void setPlayerWorks(PlayerWorksBean playerWorks) {
        this.playerWorks = playerWorks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the class name before the fields, and readParcelable resolves
        // that name with PlayerWorksBean's class loader. A null playerWorks is written as null and
        // reads back as null.
        parcel.writeParcelable(playerWorks, i);
        parcel.writeTypedList(images);
    }

    public PlayerWorkVOBean() {
    }

    public PlayerWorkVOBean(Parcel in) {
        playerWorks = in.readParcelable(PlayerWorksBean.class.getClassLoader());
        images = in.createTypedArrayList(ActivityImageBean.CREATOR);
    }

    public static final Creator<PlayerWorkVOBean> CREATOR = new Creator<PlayerWorkVOBean>() {
        @Override
        public PlayerWorkVOBean createFromParcel(Parcel source) {
            return new PlayerWorkVOBean(source);
        }

        @Override
        public PlayerWorkVOBean[] newArray(int size) {
            return new PlayerWorkVOBean[size];
        }
    };
}
