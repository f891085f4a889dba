/*
 * Holds a user's short-video profile summary: a nickname, an avatar logo and four counters for
 * works, likes, monthly rankings and weekly rankings. All fields are public ints or strings with
 * pass-through accessors, so a new instance reads 0 for every count and null for both strings
 * until it is filled.
 */
package com.elledor.webtv.commonlib.entity.microvideo;

import java.io.Serializable;

public class ShortVideoUserBean implements Serializable {

    public int worksCount;
    public int likeCount;
    public int mRankingCount;
    public int wRankingCount;
    public String nickName;
    public String logo;

    public int getWorksCount() {
        return worksCount;
    }

    public void setWorksCount(int worksCount) {
        this.worksCount = worksCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * The lowercase letter after "get" keeps the JavaBeans property name equal to the field names
     * mRankingCount and wRankingCount.
     */
    public int getmRankingCount() {
        return mRankingCount;
    }

    public void setmRankingCount(int mRankingCount) {
        this.mRankingCount = mRankingCount;
    }

    public int getwRankingCount() {
        return wRankingCount;
    }

    public void setwRankingCount(int wRankingCount) {
        this.wRankingCount = wRankingCount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
