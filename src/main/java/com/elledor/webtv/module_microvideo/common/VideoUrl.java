/*
 * Builds the short-video contest's endpoint addresses from the micro-video base URL in
 * CommonUtils. Every field is a constant made by appending a path to that base.
 */
package com.elledor.webtv.module_microvideo.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

/**
 * Server addresses of the short-video contest, on the micro-video URL of the app config.
 */
public class VideoUrl {
    /**
     * Read once, when the class loads, so a base URL changed later is not seen here.
     */
    public static final String baseUrl = CommonUtils.getInstance().getMicroVideoUrl();
    /**
     * No separator is added: with base B, webBaseUrl is B + "interface", so the configured base
     * must supply any trailing slash.
     */
    public static final String webBaseUrl = baseUrl + "interface";
    public static final String actDetailUrl = baseUrl + "act/detail";
    public static final String tagListUrl = baseUrl + "tag/list";
    public static final String tagDetailUrl = baseUrl + "tag/detail";
    public static final String worksDetailUrl = baseUrl + "works/detail";
    public static final String worksAddUrl = baseUrl + "works/add";
    public static final String worksLikeUrl = baseUrl + "works/like";
    public static final String worksShareUrl = baseUrl + "works/share";
    public static final String worksListByTagUrl = baseUrl + "works/listByTag";
    public static final String worksListByTimeUrl = baseUrl + "works/listByTime";
    public static final String worksListByUserUrl = baseUrl + "works/listByUser";
    public static final String worksUserRankingUrl = baseUrl + "works/userRanking";
    public static final String worksDayRankingUrl = baseUrl + "works/dayRanking";
    public static final String worksWeekRankingUrl = baseUrl + "works/weekRanking";
    public static final String worksRankingUrl = baseUrl + "works/ranking";
    public static final String commentListUrl = baseUrl + "comment/list";
    public static final String commentAddUrl = baseUrl + "comment/add";
}
