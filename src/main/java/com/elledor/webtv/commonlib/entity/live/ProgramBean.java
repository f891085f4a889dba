package com.elledor.webtv.commonlib.entity.live;

import java.io.Serializable;

/**
 * A live channel's programme settings; isNotice 0 when the channel has no programme list.
 */
public class ProgramBean implements Serializable {

    public String id;
    public String name;
    /**
     * 0 when unset, so a missing field also reads as no programme list.
     */
    public int isNotice;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIsNotice() {
        return isNotice;
    }
}
