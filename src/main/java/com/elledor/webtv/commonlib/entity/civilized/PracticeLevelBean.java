package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;

/**
 * A volunteer star level: its number and the service hours it spans.
 */
public class PracticeLevelBean implements Serializable {

    public int level;
    /**
     * Both limits are whole hours; a level spanning 20 to 50 hours holds 20 and 50.
     */
    public int lowerLimit;
    public int upperLimit;

    public int getLevel() {
        return level;
    }

    public int getLowerLimit() {
        return lowerLimit;
    }

    public int getUpperLimit() {
        return upperLimit;
    }
}
