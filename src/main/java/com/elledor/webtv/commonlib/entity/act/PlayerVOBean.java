/*
 * Holds one player entry with its ranking, vote count, works, view results and cover size, and
 * carries it between Android components as a Parcelable. writeToParcel flattens the fields in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two methods must always change together. The nested player, works and results are
 * flattened by their own Parcelable code.
 */
package com.elledor.webtv.commonlib.entity.act;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlayerVOBean implements Parcelable {

    public PlayerBean player;
    /**
     * These boxed Integer fields may be null. writeValue stores a type tag with each value, so a
     * null comes back as null rather than zero.
     */
    public Integer ranking;
    public Integer voteNumber;
    public List<PlayerWorkVOBean> playerWorksList;

    public List<PlayerViewResultBean> results;
    public Integer applyCoverWidth;
    public Integer applyCoverHeight;

    public Integer getApplyCoverHeight() {
        return applyCoverHeight;
    }

    public Integer getApplyCoverWidth() {
        return applyCoverWidth;
    }

    public PlayerBean getPlayer() {
        return player;
    }

    public List<PlayerWorkVOBean> getPlayerWorksList() {
        return playerWorksList;
    }

    public Integer getRanking() {
        return ranking;
    }

    public List<PlayerViewResultBean> getResults() {
        return results;
    }

    public Integer getVoteNumber() {
        return voteNumber;
    }

    public void setApplyCoverHeight(Integer applyCoverHeight) {
        this.applyCoverHeight = applyCoverHeight;
    }

    public void setApplyCoverWidth(Integer applyCoverWidth) {
        this.applyCoverWidth = applyCoverWidth;
    }

    public void setPlayer(PlayerBean player) {
        this.player = player;
    }

    public void setPlayerWorksList(List<PlayerWorkVOBean> playerWorksList) {
        this.playerWorksList = playerWorksList;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }

    public void setResults(List<PlayerViewResultBean> results) {
        this.results = results;
    }

    public void setVoteNumber(Integer voteNumber) {
        this.voteNumber = voteNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(player, i);
        // writeTypedList writes the list size, or -1 for a null list, and then each element
        // through its own writeToParcel. createTypedArrayList in the constructor therefore returns
        // null for a list that was null.
        parcel.writeTypedList(results);
        parcel.writeValue(voteNumber);
        parcel.writeTypedList(playerWorksList);
        parcel.writeValue(ranking);
        parcel.writeValue(applyCoverWidth);
        parcel.writeValue(applyCoverHeight);
    }

    public PlayerVOBean() {
    }

    public PlayerVOBean(Parcel in) {
        // Reads follow the write order exactly: player, results, voteNumber, playerWorksList,
        // ranking, width, height. Reordering either side shifts every later value into the wrong
        // field.
        player = in.readParcelable(PlayerBean.class.getClassLoader());
        results = in.createTypedArrayList(PlayerViewResultBean.CREATOR);
        voteNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        playerWorksList = in.createTypedArrayList(PlayerWorkVOBean.CREATOR);
        ranking = (Integer) in.readValue(Integer.class.getClassLoader());
        applyCoverWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        applyCoverHeight = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays of this class from a Parcel.
     */
    public static final Creator<PlayerVOBean> CREATOR = new Creator<PlayerVOBean>() {
        @Override
        public PlayerVOBean createFromParcel(Parcel source) {
            return new PlayerVOBean(source);
        }

        @Override
        public PlayerVOBean[] newArray(int size) {
            return new PlayerVOBean[size];
        }
    };
}
