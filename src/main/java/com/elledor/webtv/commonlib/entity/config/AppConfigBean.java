package com.elledor.webtv.commonlib.entity.config;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The app config the splash fetches (HomeUrl.appConfigUrl) and keeps in Hawk "config"; the home screen
 * builds its bottom tabs from it.
 */
public class AppConfigBean implements Serializable {
    /**
     * Null or empty when the config has no tabs; the home screen's tab bar depends on this list.
     */
    public List<Tab> tabs;
    /** The site's switches and URLs that the app reads through CommonUtils (AppConfigUtil's keys). */
    public Map<String, Object> settings;

    public List<Tab> getTabs() {
        return tabs;
    }

    public Map<String, Object> getSettings() {
        return settings;
    }

    /**
     * One bottom tab: type names the fragment (home, homeList, nanbu, a service's list, a module's home),
     * url/catalogId are passed to it.
     */
    public static class Tab implements Serializable {
        public String name;
        /**
         * A plain string, so a type naming no known fragment is not caught here.
         */
        public String type;
        public String url;
        public String catalogId;
        public String icon;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getCatalogId() {
            return catalogId;
        }

        public String getIcon() {
            return icon;
        }
    }
}
