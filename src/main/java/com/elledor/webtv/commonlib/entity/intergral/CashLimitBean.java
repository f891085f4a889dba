package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * The withdrawal amounts on offer, in yuan.
 */
public class CashLimitBean implements Serializable {

    /**
     * Whole yuan only, e.g. {10, 50, 100}; null until set.
     */
    public int[] cashLimit;

    public int[] getCashLimit() {
        return cashLimit;
    }
}
