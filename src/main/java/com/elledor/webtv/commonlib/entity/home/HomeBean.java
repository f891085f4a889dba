package com.elledor.webtv.commonlib.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * The home page (app/home): top news lines and the secondary menu grid.
 */
public class HomeBean implements Serializable {
    /**
     * Both lists are null until set, so check each before use.
     */
    public List<TopNews> topNews;
    public List<SecMenus> secMenus;

    public List<TopNews> getTopNews() {
        return topNews;
    }

    public List<SecMenus> getSecMenus() {
        return secMenus;
    }

    public static class TopNews implements Serializable {
        public String id;
        public String title;
        /**
         * A string, unlike SecMenus.menuId, which is an int.
         */
        public String type;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * A menu of the grid; menuId picks the gather list shown under it.
     */
    public static class SecMenus implements Serializable {
        /**
         * 0 when unset, the same as a real menu id of 0.
         */
        public int menuId;
        public String menuName;
        public String menuImg;

        public int getMenuId() {
            return menuId;
        }

        public String getMenuName() {
            return menuName;
        }

        public String getMenuImg() {
            return menuImg;
        }
    }
}
