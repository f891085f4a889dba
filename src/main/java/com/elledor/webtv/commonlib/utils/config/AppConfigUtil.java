/*
 * Keeps app-wide settings in one eagerly created instance whose HashMap any caller reads or
 * replaces by string key; get returns null for an absent key, and put overwrites an existing one.
 */
package com.elledor.webtv.commonlib.utils.config;

import java.util.HashMap;

public class AppConfigUtil {

    public static AppConfigUtil instance = new AppConfigUtil();

    public HashMap<String, Object> configMap;

    {
        configMap = new HashMap<>();
    }

    public static AppConfigUtil getInstance() {
        return instance;
    }

    public HashMap<String, Object> getConfigMap() {
        return configMap;
    }

    public Object get(String key) {
        return configMap.get(key);
    }

    public void put(String key, Object object) {
        configMap.put(key, object);
    }
}
