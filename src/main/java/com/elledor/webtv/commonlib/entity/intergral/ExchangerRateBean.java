package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * How many coins make one yuan.
 */
public class ExchangerRateBean implements Serializable {

    /**
     * At rate 100, 250 coins are 2.5 yuan; the rate is 0 when unset, so guard before dividing by
     * it.
     */
    public int rate;

    public int getRate() {
        return rate;
    }
}
