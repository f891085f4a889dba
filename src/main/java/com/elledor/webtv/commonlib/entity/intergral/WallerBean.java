package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;
import java.util.List;

/**
 * The wallet: coin figures, the money balance, the first page of coin records and the coins of the last days.
 */
public class WallerBean implements Serializable {

    public int yesterdayCoin;
    public int todayCoin;
    public int currCoin;
    /**
     * A float, so above 131072 the step between values is 1/64 and not every cent can be held
     * exactly.
     */
    public float currMoney;
    public List<ExchangeListBean> exchangeList;
    /**
     * Null when unset; the dates are strings, so the order is the order of the payload.
     */
    public List<CoinListBean> coinList;

    public int getYesterdayCoin() {
        return yesterdayCoin;
    }

    public int getTodayCoin() {
        return todayCoin;
    }

    public int getCurrCoin() {
        return currCoin;
    }

    public float getCurrMoney() {
        return currMoney;
    }

    public List<ExchangeListBean> getExchangeList() {
        return exchangeList;
    }

    public List<CoinListBean> getCoinList() {
        return coinList;
    }

    /** One coin record: what earned or spent the coins, when, and how many. */
    public static class ExchangeListBean implements Serializable {
        public int type;
        public String date;
        public int coin;

        public int getType() {
            return type;
        }

        public String getDate() {
            return date;
        }

        public int getCoin() {
            return coin;
        }
    }

    /** The coins of one day ("yyyy-MM-dd"). */
    public static class CoinListBean implements Serializable {
        /**
         * The date is the string form "yyyy-MM-dd" and has to be parsed before any date
         * arithmetic.
         */
        public int coin;
        public String date;

        public int getCoin() {
            return coin;
        }

        public String getDate() {
            return date;
        }
    }
}
