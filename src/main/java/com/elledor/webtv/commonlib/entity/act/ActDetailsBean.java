/*
 * Bundles the data for one activity's detail view: an ActivityListTempBean, an ActivityLiveBean
 * and a Catalog, lists of comments, images and players, and six Integer counters and flags. Nested
 * objects travel through their own Parcelable implementations, so parcelling this bean also writes
 * the nested beans, in the order set by writeToParcel. The only constructor takes a Parcel, and
 * CREATOR is the entry point that calls it.
 */
package com.elledor.webtv.commonlib.entity.act;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ActDetailsBean implements Parcelable {

    /**
     * Any of the three lists may be null. writeTypedList writes a -1 length for null, and
     * createTypedArrayList turns that back into null rather than an empty list.
     */
    public List<ActCommentBean> comment;
    public ActivityListTempBean activity;
    public ActivityLiveBean activityLive;
    public Catalog catalog;
    public List<ActivityImageBean> images;
    public List<PlayerVOBean> players;
    /**
     * The counters and flags are boxed Integers and may be null after reading. Code that unboxes
     * them into int must check for null first.
     */
    public Integer sumCollection;
    public Integer isCollection;
    public Integer commentCount;
    public Integer sumVote;
    public Integer sumPlayer;
    public Integer isFull;

    /**
     * Reads in the same order that writeToParcel writes. The lists and nested objects come
     * interleaved as comment, activity, activityLive, catalog, images and players, and the six
     * Integers come last in their declared order.
     */
    public ActDetailsBean(Parcel in) {
        this.comment = in.createTypedArrayList(ActCommentBean.CREATOR);
        // readParcelable uses the nested class's loader to find its CREATOR, and a null written by
        // writeParcelable comes back as null.
        this.activity = in.readParcelable(ActivityListTempBean.class.getClassLoader());
        this.activityLive = in.readParcelable(ActivityLiveBean.class.getClassLoader());
        this.catalog = in.readParcelable(Catalog.class.getClassLoader());
        // Each list needs the element type's own CREATOR, because writeTypedList stores only the
        // elements' fields and no class name.
        this.images = in.createTypedArrayList(ActivityImageBean.CREATOR);
        this.players = in.createTypedArrayList(PlayerVOBean.CREATOR);
        this.sumCollection = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isCollection = (Integer) in.readValue(Integer.class.getClassLoader());
        this.commentCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sumVote = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sumPlayer = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isFull = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public ActivityListTempBean getActivity() {
        return activity;
    }

    public ActivityLiveBean getActivityLive() {
        return activityLive;
    }

    public Catalog getCatalog() {
        return catalog;
    }

    public List<ActCommentBean> getComment() {
        return comment;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public List<ActivityImageBean> getImages() {
        return images;
    }

    public Integer getIsCollection() {
        return isCollection;
    }

    public Integer getIsFull() {
        return isFull;
    }

    public List<PlayerVOBean> getPlayers() {
        return players;
    }

    public Integer getSumCollection() {
        return sumCollection;
    }

    public Integer getSumPlayer() {
        return sumPlayer;
    }

    public Integer getSumVote() {
        return sumVote;
    }

    public void setActivity(ActivityListTempBean activity) {
        this.activity = activity;
    }

    public void setActivityLive(ActivityLiveBean activityLive) {
        this.activityLive = activityLive;
    }

    public void setCatalog(Catalog catalog) {
        this.catalog = catalog;
    }

    public void setComment(List<ActCommentBean> comment) {
        this.comment = comment;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setImages(List<ActivityImageBean> images) {
        this.images = images;
    }

    public void setIsCollection(Integer isCollection) {
        this.isCollection = isCollection;
    }

    public void setIsFull(Integer isFull) {
        this.isFull = isFull;
    }

    public void setPlayers(List<PlayerVOBean> players) {
        this.players = players;
    }

    public void setSumCollection(Integer sumCollection) {
        this.sumCollection = sumCollection;
    }

    public void setSumPlayer(Integer sumPlayer) {
        this.sumPlayer = sumPlayer;
    }

    public void setSumVote(Integer sumVote) {
        this.sumVote = sumVote;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList calls each element's writeToParcel directly. A list mixing in a subclass
        // would still be read back as the base type named by the CREATOR in the constructor.
        dest.writeTypedList(this.comment);
        // Passing flags on gives each nested bean the same write context as this one.
        dest.writeParcelable(this.activity, flags);
        dest.writeParcelable(this.activityLive, flags);
        dest.writeParcelable(this.catalog, flags);
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.players);
        // writeValue adds a type tag before each Integer and writes a null tag when the field is
        // null, which lets the constructor restore a null.
        dest.writeValue(this.sumCollection);
        dest.writeValue(this.isCollection);
        dest.writeValue(this.commentCount);
        dest.writeValue(this.sumVote);
        dest.writeValue(this.sumPlayer);
        dest.writeValue(this.isFull);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel-based APIs rebuild an ActDetailsBean through the Parcel constructor, and create
     * typed arrays of it.
     */
    public static final Creator<ActDetailsBean> CREATOR = new Creator<ActDetailsBean>() {
        @Override
        public ActDetailsBean createFromParcel(Parcel source) {
            return new ActDetailsBean(source);
        }

        @Override
        public ActDetailsBean[] newArray(int size) {
            return new ActDetailsBean[size];
        }
    };
}
