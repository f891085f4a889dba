package com.elledor.webtv.commonlib.entity.act;

/**
 * One option of a sign-up form field.
 */
public class ActivityViewOptionBean {
    /**
     * A primitive, so a missing id reads as 0.
     */
    public int id;
    public String optionName;

    public int getId() {
        return id;
    }

    public String getOptionName() {
        return optionName;
    }
}
