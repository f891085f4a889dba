package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * One withdrawal: the amount, when it was asked, and its state (1 to 6).
 */
public class FrowarkHistoryBean implements Serializable {

    /**
     * Held as a double, so a sum of amounts can drift by tiny fractions.
     */
    public double money;
    public String gmtCreate;
    public int process;

    public double getMoney() {
        return money;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public int getProcess() {
        return process;
    }
}
