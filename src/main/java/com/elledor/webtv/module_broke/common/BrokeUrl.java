package com.elledor.webtv.module_broke.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

public class BrokeUrl {
    /**
     * This is read once when the class loads, so a base URL set in CommonUtils after that is not
     * seen here.
     */
    public static final String baseUrl = CommonUtils.getInstance().getBaseUrl() + "broke/";
    public static final String SCOOP_DETAIL = baseUrl + "detail";
    public static final String FOLLOW = baseUrl + "follow";
    public static final String UNFOLLOW = baseUrl + "unfollow";
    /** My scoops, paged (page, isPrivate). */
    public static final String MY_NEWS = baseUrl + "myNews";
    /** The scoops the user follows, paged. */
    public static final String ATTENTION_LIST = baseUrl + "attentionList";
    /** Adding a scoop (POST), and the upload token whose prefix is where its files go. */
    public static final String ADD = baseUrl + "add";
    public static final String UP_TOKEN = baseUrl + "upToken";
    /** Local folders under the external storage root. */
    public static final String ROOT_PATH = "/webtv/scoop";
    public static final String COVER_PATH = ROOT_PATH + "/cover";
}
