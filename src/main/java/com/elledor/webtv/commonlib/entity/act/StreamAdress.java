/*
 * Holds one stream address record: push, HLS, RTMP, playback and encoded URLs, a QR-code push URL,
 * names, creator and times, plus int counters and flags. It can only be built from a Parcel.
 * writeToParcel writes nineteen values, and the Parcel constructor reads them in the same order
 * through CREATOR. The getters and setters give plain field access and take no part in parceling.
 */
package com.elledor.webtv.commonlib.entity.act;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推流地址实体
 */
public class StreamAdress implements Parcelable {

    /**
     * The int fields default to 0 when never set. Unlike the boxed Integer beans, they cannot hold
     * a missing value, so 0 and unset look the same.
     */
    public int clickNumber;
    public String createTime;
    public String creator;
    public String encodeHlsUrl;
    public String encodePlayBackUrl;
    public String hlsUrl;
    public int id;
    /**
     * isDel and isMain are plain ints, and no code here limits them to 0 or 1.
     */
    public int isDel;
    public int isMain;
    public String name;
    public String playBackEndtime;
    public String playBackStarttime;
    public String playbackUrl;
    public String pushUrl;
    public String qrcodePushUrl;
    public String rtmpUrl;
    public int sceneId;
    public String streamAddressName;
    public String title;

    /**
     * This constructor needs a Parcel produced by writeToParcel below. Each int field is read with
     * readValue, cast to Integer and unboxed. That works because writeToParcel boxes every int, so
     * the value read is never null. A Parcel holding null or a non-Integer value at that position
     * would throw on the cast or the unboxing.
     */
    public StreamAdress(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        title = in.readString();
        pushUrl = in.readString();
        hlsUrl = in.readString();
        rtmpUrl = in.readString();
        creator = in.readString();
        createTime = in.readString();
        // sceneId sits ninth in the stream, after createTime and before qrcodePushUrl, matching
        // the write side.
        sceneId = (Integer) in.readValue(Integer.class.getClassLoader());
        qrcodePushUrl = in.readString();
        streamAddressName = in.readString();
        isDel = (Integer) in.readValue(Integer.class.getClassLoader());
        isMain = (Integer) in.readValue(Integer.class.getClassLoader());
        playBackStarttime = in.readString();
        playBackEndtime = in.readString();
        playbackUrl = in.readString();
        clickNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        encodeHlsUrl = in.readString();
        encodePlayBackUrl = in.readString();
    }

    /**
     * CREATOR calls the Parcel constructor for single objects. For newArray it allocates an array
     * of the requested size filled with nulls.
     */
    public static final Creator<StreamAdress> CREATOR = new Creator<StreamAdress>() {
        @Override
        public StreamAdress createFromParcel(Parcel in) {
            return new StreamAdress(in);
        }

        @Override
        public StreamAdress[] newArray(int size) {
            return new StreamAdress[size];
        }
    };

    public int getClickNumber() {
        return clickNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getEncodeHlsUrl() {
        return encodeHlsUrl;
    }

    public String getEncodePlayBackUrl() {
        return encodePlayBackUrl;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public int getId() {
        return id;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getIsMain() {
        return isMain;
    }

    public String getName() {
        return name;
    }

    public String getPlayBackEndtime() {
        return playBackEndtime;
    }

    public String getPlayBackStarttime() {
        return playBackStarttime;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getQrcodePushUrl() {
        return qrcodePushUrl;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public int getSceneId() {
        return sceneId;
    }

    public String getStreamAddressName() {
        return streamAddressName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters change only the in-memory field. The new value reaches a Parcel only when
     * writeToParcel runs next.
     */
    public void setClickNumber(int clickNumber) {
        this.clickNumber = clickNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setEncodeHlsUrl(String encodeHlsUrl) {
        this.encodeHlsUrl = encodeHlsUrl;
    }

    public void setEncodePlayBackUrl(String encodePlayBackUrl) {
        this.encodePlayBackUrl = encodePlayBackUrl;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayBackEndtime(String playBackEndtime) {
        this.playBackEndtime = playBackEndtime;
    }

    public void setPlayBackStarttime(String playBackStarttime) {
        this.playBackStarttime = playBackStarttime;
    }

    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setQrcodePushUrl(String qrcodePushUrl) {
        this.qrcodePushUrl = qrcodePushUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setStreamAddressName(String streamAddressName) {
        this.streamAddressName = streamAddressName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes each int into an Integer and stores a type tag with it, which is why
        // the reader casts to Integer.
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(pushUrl);
        dest.writeString(hlsUrl);
        dest.writeString(rtmpUrl);
        dest.writeString(creator);
        dest.writeString(createTime);
        // Order matters here. Any value added or moved in this method must be added or moved at
        // the same position in the Parcel constructor, or every later field is read from the wrong
        // slot.
        dest.writeValue(sceneId);
        dest.writeString(qrcodePushUrl);
        dest.writeString(streamAddressName);
        dest.writeValue(isDel);
        dest.writeValue(isMain);
        dest.writeString(playBackStarttime);
        dest.writeString(playBackEndtime);
        dest.writeString(playbackUrl);
        dest.writeValue(clickNumber);
        dest.writeString(encodeHlsUrl);
        dest.writeString(encodePlayBackUrl);
    }
}
