package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;

/**
 * Count of unread circle messages.
 */
public class CircleMessageBean implements Serializable {

    /**
     * Starts at 0 unless set, so a zero count and a missing one read the same.
     */
    public int count;

    public int getCount() {
        return count;
    }
}
