package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

/** The running lottery phase: its name and the lowest invoice amount it takes. */
public class LuckDrawPhaseBean implements Serializable {
    private int id;
    private String name;
    /**
     * Stays 0.0 when the reply leaves the amount out.
     */
    private double amountLow;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getAmountLow() {
        return amountLow;
    }
}
