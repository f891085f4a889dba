package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * The coins a sign-in earned.
 */
public class SignBean implements Serializable {

    /**
     * The coins of this sign-in only, not the running total.
     */
    public int coin;

    public int getCoin() {
        return coin;
    }
}
