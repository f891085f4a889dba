package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * The user's coin account.
 */
public class IntegralUserInfoBean implements Serializable {

    public int coin;
    public double currMoney;

    public int getCoin() {
        return coin;
    }

    public double getCurrMoney() {
        return currMoney;
    }
}
