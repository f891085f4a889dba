/*
 * Holds the live module's server addresses, each made by adding an endpoint name to the app base
 * URL plus "live/".
 */
package com.elledor.webtv.module_live.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

/**
 * Server addresses of the live module, on the app's base URL.
 */
public class LiveUrl {
    /**
     * Static final, so the base URL is read once when the class loads; a base URL changed later is
     * not picked up here.
     */
    public static final String baseUrl = CommonUtils.getInstance().getBaseUrl() + "live/";
    public static final String NEW_LIVE_LIST = baseUrl + "newLiveList";
    public static final String PLAY_URL = baseUrl + "playUrl";
    public static final String PROGRAM_DETAIL = baseUrl + "programDetail";
    public static final String PROGRAM_LIST = baseUrl + "programList";
    public static final String RECORD_VIEW = baseUrl + "recordView";
}
