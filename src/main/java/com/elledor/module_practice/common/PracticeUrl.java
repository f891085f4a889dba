/*
 * Builds every practice endpoint by appending a path to one base url read from CommonUtils. Paths
 * are grouped by server area: activities, applications, comments, volunteers, levels, donations,
 * news, home, institutions, trends, ranks, points, shop and orders. The models hand these
 * constants straight to EasyHttp.
 */
package com.elledor.module_practice.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

/**
 * The practice centre's endpoints, on the civilized url of the app's one server setting.
 */
public class PracticeUrl {

    /**
     * Read once when the class is first loaded; since every field is static final, a later change
     * to the civilized url does not reach these strings.
     */
    public static final String baseUrl = CommonUtils.getInstance().getCivilizedUrl();

    /**
     * Paths are appended with no separator, so the base url has to end with a slash; a base of
     * host/api/ gives host/api/act/listBySite.
     */
    public static final String SITE_ACTIVITY_LIST = baseUrl + "act/listBySite";
    public static final String INST_ACTIVITY_LIST = baseUrl + "act/listByInst";
    public static final String ORG_ACTIVITY_LIST = baseUrl + "act/listByOrg";
    public static final String MY_ACT_LIST_BY_PHONE = baseUrl + "act/listByPhone";
    public static final String MY_ACT_LIST_BY_VOL = baseUrl + "act/listByVol";
    /**
     * Takes actId and phone, and the like request below takes the same pair.
     */
    public static final String ACT_DETAIL = baseUrl + "act/detail";
    public static final String ACT_LIKE = baseUrl + "act/like";
    public static final String ACT_SIGN_UP = baseUrl + "act/signUp";
    public static final String ACT_SIGN = baseUrl + "act/sign";
    public static final String APPLY_ACTIVITY_LIST = baseUrl + "apply/actList";
    public static final String APPLY_ACTIVITY_SUBMIT = baseUrl + "apply/submit";
    public static final String COMMENT_LIST = baseUrl + "comment/list";
    public static final String COMMENT_ADD = baseUrl + "comment/add";
    public static final String VOLUNTEER_LIST = baseUrl + "volunteer/list";
    /**
     * Used by both the activity detail screen and the volunteer centre, with siteId and phone
     * parameters.
     */
    public static final String VOLUNTEER_STATUS = baseUrl + "volunteer/status";
    /**
     * Takes volId; the centre asks for it only after a PASS status with a non-zero id.
     */
    public static final String VOLUNTEER_DETAIL = baseUrl + "volunteer/detail";
    public static final String VOLUNTEER_SIGN_INFO = baseUrl + "volunteer/signInfo";
    public static final String VOLUNTEER_SECOND_TAGS = baseUrl + "volunteer/secondTags";
    public static final String VOLUNTEER_SIGN = baseUrl + "volunteer/sign";
    public static final String VOL_RANK_PROJECT = baseUrl + "volunteer/rankByProject";
    public static final String VOL_RANK_TIME = baseUrl + "volunteer/rankByTime";
    public static final String VOL_RANK_POINTS = baseUrl + "volunteer/rankByPoints";
    public static final String LEVEL_LIST = baseUrl + "level/list";
    public static final String DONATE_DETAIL_COMMIT = baseUrl + "donate/commit";
    public static final String NEWS_LIST = baseUrl + "news/list";
    public static final String HOME_MENU = baseUrl + "home/menu";
    public static final String HOME_DATA = baseUrl + "home/data";
    /**
     * The map screen requests this with siteId and instId.
     */
    public static final String MAP_LIST = baseUrl + "inst/map";
    public static final String SUB_STREET_LIST = baseUrl + "inst/list";
    public static final String INST_CHILDREN = baseUrl + "inst/children";
    public static final String STREET_DETAIL = baseUrl + "inst/detail";
    public static final String ORG_TREND_LIST = baseUrl + "trend/listByOrg";
    public static final String INS_TREND_LIST = baseUrl + "trend/listByInst";
    public static final String RANK_LIST = baseUrl + "rank/list";
    public static final String SCORE_BILL = baseUrl + "score/bill";
    public static final String GET_SCORE_SHOP_LIST = baseUrl + "shop/list";
    public static final String SHOP_DETAIL = baseUrl + "shop/detail";
    public static final String SHOP_EXCHANGE = baseUrl + "shop/exchange";
    public static final String GET_MY_SHOPPING_LIST = baseUrl + "shop/myList";
    public static final String ORDER_OPTIONS = baseUrl + "order/options";
    public static final String ORDER_SUBMIT = baseUrl + "order/submit";
}
