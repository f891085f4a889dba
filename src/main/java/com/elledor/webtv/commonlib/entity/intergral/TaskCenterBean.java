/*
 * Holds the task centre's state. The nested CoinLimitBean groups one int limit for each task kind
 * (news, comment, live, share, society) and is reached through getCoinLimit.
 */
package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * The task centre: the sign-in streak, today's state, the coins of the seven sign-in days and the daily coin limit
 * of each task.
 */
public class TaskCenterBean implements Serializable {

    /**
     * Arrives as a String, not a number, so it has to be parsed before any arithmetic.
     */
    public String signDays;
    public boolean signIn;
    /**
     * getCoinList returns this array itself, so writes to it change the bean; it is null until
     * assigned.
     */
    public int[] coinList;
    public int tomorrow;
    public CoinLimitBean coinLimit;

    public String getSignDays() {
        return signDays;
    }

    public boolean isSignIn() {
        return signIn;
    }

    public int[] getCoinList() {
        return coinList;
    }

    public int getTomorrow() {
        return tomorrow;
    }

    public CoinLimitBean getCoinLimit() {
        return coinLimit;
    }

    public static class CoinLimitBean implements Serializable {
        public int news;
        public int comment;
        public int live;
        public int share;
        public int society;

        public int getNews() {
            return news;
        }

        public int getComment() {
            return comment;
        }

        public int getLive() {
            return live;
        }

        public int getShare() {
            return share;
        }

        public int getSociety() {
            return society;
        }
    }
}
