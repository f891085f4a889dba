/*
 * Holds the home module's endpoint addresses, most formed by appending a path to a base address
 * read from the app configuration.
 */
package com.elledor.module_home.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

public class HomeUrl {
    /**
     * Read once, when the class is first initialised. The constants below are joined from it at
     * that moment, so assigning a new value to this non-final field later leaves them unchanged.
     */
    public static String apiBaseUrl = CommonUtils.getInstance().getAppConfigUrl();

    /**
     * A fixed absolute address that does not depend on the configured base.
     */
    public static final String reportBaseUrl = "http://report.newsapp.example/";

    /**
     * Paths have no leading slash, so a joined address is well formed only when the configured
     * base ends with '/'.
     */
    public static final String messageUnreadUrl = apiBaseUrl + "message/unread";
    public static final String messageListUrl = apiBaseUrl + "message/list";
    public static final String newsSearchUrl = apiBaseUrl + "news/search";
    public static final String menuGroupCityUrl = apiBaseUrl + "menuGroup/city";
    public static final String phoneSearchUrl = apiBaseUrl + "phone/search";
    public static final String phoneTypeListUrl = apiBaseUrl + "phone/typeList";
    public static final String phoneListByTypeUrl = apiBaseUrl + "phone/listByType";

    public static final String polNewsUrl = apiBaseUrl + "app/polNews";
    public static final String homeAdvUrl = apiBaseUrl + "adv/getHomeAdv";
    public static final String appHomeUrl = apiBaseUrl + "app/home";
    public static final String appConfigUrl = apiBaseUrl + "appConfig/getAppConfigNew";
    public static final String decodeUserInfoUrl = apiBaseUrl + "user/decodeUserInfo";
}
