package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;

/**
 * A user's volunteer record: its id and its review status (PASS, NOT_VERIFY, NOT_PASS, DEL).
 */
public class PracticeIsVolunteerBean implements Serializable {

    public int volId;
    /**
     * Null until set, which matches none of the four statuses.
     */
    public String status;

    public int getVolId() {
        return volId;
    }

    public String getStatus() {
        return status;
    }
}
