package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;
import java.util.List;

/**
 * An entry of the practice home's menus: what it opens (typeId), its name and picture, and for
 * banners the pictures in additional.
 */
public class PracticeHomeMenuBean implements Serializable {

    /**
     * Decides what a tap opens; catalogId and url are the targets an entry may use, and either can
     * be null.
     */
    public int typeId;
    public String menuName;
    public String menuImg;
    public int menuStyle;
    public String catalogId;
    public String url;
    /**
     * Only banners carry pictures, so other entries can leave this null.
     */
    public List<Additional> additional;

    public int getTypeId() {
        return typeId;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getMenuImg() {
        return menuImg;
    }

    public int getMenuStyle() {
        return menuStyle;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public String getUrl() {
        return url;
    }

    public List<Additional> getAdditional() {
        return additional;
    }

    public static class Additional implements Serializable {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
