package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;

/**
 * A programme of the practice centre's channel.
 */
public class ProgramBean implements Serializable {

    /**
     * Same id and name as the live ProgramBean, but without isNotice; the two are separate
     * classes.
     */
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
