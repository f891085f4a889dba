package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * Coins gained by a task.
 */
public class CoinBean implements Serializable {

    /**
     * Whole coins; 0 when unset, the same as a task that earned nothing.
     */
    public int coin;

    public int getCoin() {
        return coin;
    }
}
