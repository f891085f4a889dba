package com.elledor.webtv.commonlib.entity.microvideo;

import java.io.Serializable;

/**
 * The short-video contest's introduction: cover, name, number of works and the HTML information.
 */
public class ShortVideoIntroductionBean implements Serializable {
    public String logo;
    public String name;
    /**
     * 0 when unset, the same as a contest with no works.
     */
    public int participateNumber;
    /**
     * HTML, so it has to be rendered as markup, not shown as plain text.
     */
    public String information;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getParticipateNumber() {
        return participateNumber;
    }

    public String getInformation() {
        return information;
    }
}
