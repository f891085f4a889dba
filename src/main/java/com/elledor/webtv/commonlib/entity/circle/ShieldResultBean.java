package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;

/**
 * Whether the other user has blocked the caller, and whether the caller is muted.
 */
public class ShieldResultBean implements Serializable {
    /**
     * Both are false unless set, which reads as not blocked and not muted.
     */
    public boolean defriend;
    public boolean gag;

    public boolean isDefriend() {
        return defriend;
    }

    public boolean isGag() {
        return gag;
    }
}
