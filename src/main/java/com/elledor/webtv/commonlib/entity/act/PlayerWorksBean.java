/*
 * Describes one work entry of a player: its id, owner playerId, name, description, links, video
 * cover and creation time, stored as strings and boxed Integers. writeToParcel writes nine values
 * in an order that differs from the field declarations. The Parcel constructor reads the same nine
 * in the same order. PlayerWorkVOBean nests it with writeParcelable.
 */
package com.elledor.webtv.commonlib.entity.act;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerWorksBean implements Parcelable {

    public String description;
    public Integer id;
    public String name;
    public Integer playerId;
    /**
     * type is a boxed Integer and nothing here gives its values a meaning, so callers must handle
     * null.
     */
    public Integer type;
    /**
     * Capitalised field name. setUrl assigns it without this because the parameter name differs
     * only in case, and getUrl returns it.
     */
    public String Url;
    public String videoCover;
    public String videoUrl;
    public String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public Integer getType() {
        return type;
    }

    public String getUrl() {
        return Url;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public PlayerWorksBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order written: id, playerId, name, description, Url, videoCover, type, createTime,
        // videoUrl. A new field must be appended at the same position both here and in the Parcel
        // constructor.
        parcel.writeValue(this.id);
        parcel.writeValue(this.playerId);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeString(this.Url);
        parcel.writeString(this.videoCover);
        parcel.writeValue(this.type);
        parcel.writeString(this.createTime);
        parcel.writeString(this.videoUrl);
    }

    public PlayerWorksBean(Parcel in) {
        // Swapping two readString calls would not throw. The two fields would just exchange
        // contents, so a mismatch with writeToParcel can go unnoticed.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.playerId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.Url = in.readString();
        this.videoCover = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = in.readString();
        this.videoUrl = in.readString();
    }

    public static final Creator<PlayerWorksBean> CREATOR = new Creator<PlayerWorksBean>() {
        @Override
        public PlayerWorksBean createFromParcel(Parcel source) {
            return new PlayerWorksBean(source);
        }

        @Override
        public PlayerWorksBean[] newArray(int size) {
            return new PlayerWorksBean[size];
        }
    };
}
