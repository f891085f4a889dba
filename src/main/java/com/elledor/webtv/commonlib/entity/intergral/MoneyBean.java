/*
 * Records one exchange as the coins spent, its date text and the money it yielded as a double.
 */
package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * One exchange of coins into money.
 */
public class MoneyBean implements Serializable {

    public int coin;
    public String date;
    public double money;

    public int getCoin() {
        return coin;
    }

    public String getDate() {
        return date;
    }

    public double getMoney() {
        return money;
    }
}
