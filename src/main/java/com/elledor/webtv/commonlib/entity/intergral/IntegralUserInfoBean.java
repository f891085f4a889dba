/*
 * Holds the coin balance as an int, the money balance as a double, and the Alipay account and name
 * tied to it; the class only stores and returns them.
 */
package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * The user's coin account.
 */
public class IntegralUserInfoBean implements Serializable {

    public int coin;
    public double currMoney;
    public String alipayAccount;
    public String alipayName;

    public int getCoin() {
        return coin;
    }

    public double getCurrMoney() {
        return currMoney;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAlipayName() {
        return alipayName;
    }
}
