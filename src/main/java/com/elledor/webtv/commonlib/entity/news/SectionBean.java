/*
 * Describes one section: its id, name, cover image and menu type, held in public fields with plain
 * getters.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

public class SectionBean implements Serializable {
    public int sectionId;
    public String sectionName;
    public String sectionCover;
    public int menuType;

    public int getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionCover() {
        return sectionCover;
    }

    public int getMenuType() {
        return menuType;
    }
}
