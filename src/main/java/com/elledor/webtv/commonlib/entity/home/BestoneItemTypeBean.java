package com.elledor.webtv.commonlib.entity.home;

import java.io.Serializable;

/**
 * A type of the phone directory (phone/typeList).
 */
public class BestoneItemTypeBean implements Serializable {
    /**
     * The id is a string, not a number, so compare it with equals.
     */
    public String id;
    public String typeName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
