/*
 * Builds the news, recommendation, lucky-draw and complaint endpoint URLs by appending paths to
 * base URLs read from CommonUtils when the class is first loaded.
 */
package com.elledor.webtv.module_news.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

public class NewsUrl {
    /**
     * The base URLs are read once; the final URLs below are concatenated during class
     * initialization in declaration order, so these two must stay declared above them, and
     * assigning a new value to either later does not change any URL already built.
     */
    public static String apiBaseUrl = CommonUtils.getInstance().getAppConfigUrl();
    public static String recBaseUrl = CommonUtils.getInstance().getRecNewsUrl();

    /**
     * Paths are appended with no separator, so the base is expected to end with one: a base ending
     * in api/ gives api/menu/secList, while a base ending in api would give apimenu/secList.
     */
    public static final String menuSecListUrl = apiBaseUrl + "menu/secList";
    public static final String homeNewsUrl = apiBaseUrl + "news/list";
    public static final String showNewsUrl = apiBaseUrl + "news/show";
    public static final String commonNewsUrl = apiBaseUrl + "news/detail";
    public static final String newsCountUrl = apiBaseUrl + "news/NewsCount";
    public static final String subSectionUrl = apiBaseUrl + "news/subSection";
    public static final String topicNewsUrl = apiBaseUrl + "news/topic";
    public static final String lifeNewsUrl = apiBaseUrl + "life/news";
    public static final String lifeTopUrl = apiBaseUrl + "life/top";
    public static final String getListAdvUrl = apiBaseUrl + "adv/getListAdv";
    public static final String bannerAdvUrl = apiBaseUrl + "adv/getBannerAdv";
    public static final String otherNewsDetailUrl = apiBaseUrl + "otherNews/detail";
    public static final String otherNewsSubscribeUrl = apiBaseUrl + "otherNews/subscribe";
    public static final String otherNewsListUrl = apiBaseUrl + "otherNews/list";
    public static final String otherNewsCityUrl = apiBaseUrl + "otherNews/city";
    public static final String mettingListUrl = apiBaseUrl + "metting/street";
    // unions
    public static final String sectionsTopUrl = apiBaseUrl + "app/sectionsTop";
    public static final String townRecommendUrl = apiBaseUrl + "app/town";
    public static final String subSectionTreeUrl = apiBaseUrl + "news/subSectionTree";

    /**
     * These are resolved against recBaseUrl rather than apiBaseUrl.
     */
    public static final String recNewsDetailUrl = recBaseUrl + "news/detail";
    public static final String recommendOnClickUrl = recBaseUrl + "news/click";
    public static final String recommendRandomBySectionUrl = recBaseUrl + "news/randomBySection";
    public static final String recommendListUrl = recBaseUrl + "news/list";
    public static final String recommendCommentListUrl = recBaseUrl + "comment/list";
    public static final String commentAddUrl = recBaseUrl + "comment/add";

    /**
     * Each lottery and complaint constant calls getLuckDrawUrl or getComplainUrl again, with the
     * path appended directly to the returned base.
     */
    public static final String LUCK_DRAW_TICKETS = CommonUtils.getInstance().getLuckDrawUrl() + "tickets";
    public static final String SUBMIT_COMPLAIN = CommonUtils.getInstance().getComplainUrl() + "submit";

    // lucky draw
    public static final String LUCK_DRAW_PHASE = CommonUtils.getInstance().getLuckDrawUrl() + "phase";
    public static final String LUCK_DRAW_BANNER = CommonUtils.getInstance().getLuckDrawUrl() + "banner";
    public static final String LUCK_DRAW_LIVE = CommonUtils.getInstance().getLuckDrawUrl() + "live";
    public static final String LUCK_DRAW_SUBMIT = CommonUtils.getInstance().getLuckDrawUrl() + "submit";
    public static final String LUCK_DRAW_WINNER = CommonUtils.getInstance().getLuckDrawUrl() + "winner";
}
