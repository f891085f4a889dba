/*
 * Central table of screen route strings: each public constant holds one path of the form
 * /group/name, and the first segment gathers related screens into circle, common, inter, news,
 * broke, rec, live, act, new, player, users, home, micro, coupon, adv and practice. Code that
 * opens a screen and code that registers it can both name the same constant instead of repeating
 * the literal. Every field is static final and set from a literal, so Java treats each as a
 * compile-time constant: it is allowed in annotation attributes and switch labels, and its value
 * is copied into every class that reads it.
 */
package com.elledor.webtv.commonlib.constant;

/**
 * Only static fields and no declared constructor, so the implicit public one exists but an
 * instance holds no state.
 */
public class ARouterPathConstant {
    /**
     * Not part of any path. Because it is inlined into each reader at compile time, a changed
     * value reaches code in another module only after that module is recompiled; the same holds
     * for every string below.
     */
    public static final int routeVersion = 1;

    /**
     * As Java strings these compare exactly, case and separators included, and the circle segments
     * vary: circleShield and circleMessages repeat the group name while pra_circle uses an
     * underscore, so a new entry must copy the registered spelling rather than follow a pattern.
     */
    public static final String CIRCLE_ADD = "/circle/add";
    /**
     * Constant names mix case, as in CIRCLE_User and CIRCLE_Complain; the lowercase value
     * /circle/user is what identifies the route.
     */
    public static final String CIRCLE_User = "/circle/user";
    public static final String CIRCLE_DETAIL = "/circle/detail";
    public static final String CIRCLE_Complain = "/circle/complain";
    public static final String CIRCLE_SHIELD = "/circle/circleShield";
    public static final String CIRCLE_TOPIC = "/circle/topic";
    public static final String CIRCLE_PRA_CIRCLE = "/circle/pra_circle";
    public static final String CIRCLE_MESSAGES = "/circle/circleMessages";
    public static final String CIRCLE_USER_LIST = "/circle/userList";
    public static final String CIRCLE_MESSAGE_INTERACTION = "/circle/messageInteraction";

    public static final String COMMON_PHOTO = "/common/photo";

    public static final String INTER_TASK_CENTER = "/inter/taskCenter";
    public static final String INTER_EXCHANGE_GOLD = "/inter/exchangeGold";
    public static final String INTER_WALLER = "/inter/waller";
    public static final String INTER_PUTFORWARD = "/inter/putforward";
    public static final String INTER_BIND_ALIPAY = "/inter/bindAlipay";
    public static final String INTER_ANTIC = "/inter/antic";
    public static final String INTER_MESSAGE = "/inter/message";
    public static final String INTER_ADV = "/inter/adv";

    /**
     * News group, the second largest block. Several values do not follow their names:
     * NEWS_GOVERMENT is /news/gov, NEWS_3_TOWN is /news/unionTown3 and NEWS_2_TOWN is
     * /news/union_town2, so look up the value rather than deriving it from the constant.
     */
    public static final String NEWS_NORMAL = "/news/normal";
    public static final String NEWS_LIVE = "/news/live";
    public static final String NEWS_VIDEO = "/news/video";
    public static final String NEWS_PICTURE = "/news/picture";
    public static final String NEWS_GOVERMENT = "/news/gov";
    public static final String NEWS_SPECIAL_LIST = "/news/specialList";
    public static final String NEWS_3_TOWN = "/news/unionTown3";
    public static final String NEWS_2_TOWN = "/news/union_town2";
    public static final String NEWS_JL_NEWS = "/news/jlNews";
    /**
     * NEWS_JL_MULTI_LIST and NEWS_JL_LIST use snake_case segments, while NEWS_JL_NEWS just above
     * is the camelCase jlNews.
     */
    public static final String NEWS_JL_MULTI_LIST = "/news/jl_multi_list";
    public static final String NEWS_JL_LIST = "/news/jl_list";
    public static final String NEWS_COMMENT = "/news/comment";
    public static final String NEWS_INFO = "/news/info";
    public static final String NEWS_TITLE = "/news/title";
    public static final String NEWS_COLLECT = "/news/collect";
    public static final String NEWS_SCAN_CODE = "/news/scanCode";
    public static final String NEWS_MEETING_ROOM = "/news/meetingRoom";
    public static final String NEWS_ADD_MEETING = "/news/addMeeting";
    public static final String NEWS_DETAIL_SPECIAL = "/news/detailSpecial";
    public static final String NEWS_DETAIL_TOWN = "/news/detailTown";
    public static final String NEWS_DETAIL_GOV = "/news/detailGov";
    public static final String NEWS_CATCH = "/news/catch";
    public static final String NEWS_NEWS_LIST = "/news/newsList";
    public static final String NEWS_TOWN_LIST = "/news/townList";
    /**
     * /news/goodlife is all lowercase while NEWS_GoodLife_DETAIL capitalises the L in
     * goodLifeDetail; since comparison is case-sensitive, each must be written exactly as shown.
     */
    public static final String NEWS_GoodLife = "/news/goodlife";
    public static final String NEWS_GoodLife_DETAIL = "/news/goodLifeDetail";
    public static final String NEWS_NIEW_COMPLAIN = "/news/newsComplain";
    public static final String NEWS_SMALLVIDEO = "/news/smallvideo";
    public static final String NEWS_GLIFE_LIST = "/news/glifeList";
    /**
     * The three luckDraw routes share the luckDraw prefix in their second segment, and
     * /news/nineLuckDraw on the next line is a separate key that merely contains it.
     */
    public static final String NEWS_LUCKDRAW_HOME = "/news/luckDraw";
    public static final String NEWS_LUCKDRAW_TICKET = "/news/luckDrawTickets";
    public static final String NEWS_LUCKDRAW_WINNER = "/news/luckDrawWinner";
    public static final String NEWS_NINELUCK_HOME = "/news/nineLuckDraw";

    /**
     * Broke group: home and detail are plain, and the remaining six routes all begin their second
     * segment with scoop.
     */
    public static final String BROKE_HOME = "/broke/home";
    public static final String BROKE_SCOOP_ATTENTION = "/broke/scoopAttention";
    public static final String BROKE_SCOOP_MINE = "/broke/scoopMine";
    public static final String BROKE_DETAIL = "/broke/detail";
    public static final String BROKE_SCOOP_PIC = "/broke/scoopPic";
    public static final String BROKE_SCOOP_VIDEO = "/broke/scoopVideo";
    public static final String BROKE_SCOOP_RADIO = "/broke/scoopRadio";
    public static final String BROKE_SCOOP_TOPIC = "/broke/scoopTopic";

    public static final String REC_VIDEO = "/rec/video";
    public static final String REC_VIDEO_LIST = "/rec/videoList";

    /**
     * Live group; /live/liveList and /live/newliveList differ only by the new prefix, and the
     * three teletext routes share the teletext prefix.
     */
    public static final String LIVE_LIVE_LIST = "/live/liveList";
    public static final String LIVE_NEWLIVE_LIST = "/live/newliveList";
    public static final String LIVE_VIDEO = "/live/liveVideo";
    public static final String LIVE_MIX_LIVE = "/live/mixLive";
    public static final String LIVE_TELETEXT_LIST = "/live/teletextList";
    public static final String LIVE_TELETEXT_VIDEO = "/live/teletextVideo";
    public static final String LIVE_TELETEXT_DETAIL = "/live/teletextDetail";
    public static final String LIVE_RADIO = "/live/liveRadio";

    /**
     * Act group; ACT_NEWDETAIL is the all-lowercase /act/newdetail while its neighbours use
     * camelCase.
     */
    public static final String ACT_LIST = "/act/actList";
    public static final String ACT_SIGN_UP = "/act/signUp";
    public static final String ACT_PLAYER_DETAIL = "/act/playerDetail";
    public static final String ACT_ACTIVITYMINE = "/act/activityMine";
    public static final String ACT_NEWDETAIL = "/act/newdetail";
    public static final String ACT_WORK_VIDEO = "/act/workVideo";

    /**
     * The group segment is new, not news, so this route sits apart from every /news path.
     */
    public static final String NEWPROGRAM_LIST = "/new/program";

    /**
     * Go by the values: PLAYER_Vedio_Complain resolves to /player/videoOnlyProgress and
     * PLAYER_Vedio_ProgressOnly to /player/videoEmptyControl.
     */
    public static final String PLAYER_Vedio_Complain = "/player/videoOnlyProgress";
    public static final String PLAYER_Vedio_ProgressOnly = "/player/videoEmptyControl";

    /**
     * Users group; the value is the key, for example USERS_CALUSE is /users/clause,
     * USERS_SHARE_FAICINGTWO is /users/shareFacingtwo and USERS_COMMONP_ROBLEM is
     * /users/commonProblem.
     */
    public static final String USERS_SHARE_HOME = "/users/shareHome";
    public static final String USERS_USER_INFO = "/users/userInfo";
    public static final String USERS_SHARE_FAICINGTWO = "/users/shareFacingtwo";
    public static final String USERS_TEACHACTIVITY = "/users/teachActivity";
    public static final String USERS_BINDING = "/users/binding";
    public static final String USERS_CALUSE = "/users/clause";
    public static final String USERS_LOGIN = "/users/login";
    public static final String USERS_SETTING = "/users/setting";
    public static final String USERS_REGISTER = "/users/register";
    public static final String USERS_NEWMODIFY = "/users/newmodify";
    public static final String USERS_PERFECT = "/users/perfect";
    public static final String USERS_USER_CANCEL_TIP = "/users/userCancelTip";
    public static final String USERS_USER_CANCEL = "/users/userCancel";
    public static final String USERS_COMMONP_ROBLEM = "/users/commonProblem";


    /**
     * Home group; HOME_URL resolves to /home/default and HOME_DESK to /home/search.
     */
    public static final String HOME_URL = "/home/default";
    public static final String HOME_DESK = "/home/search";
    public static final String HOME_CITY = "/home/city";
    public static final String HOME_MAIN_ACT = "/home/mainAct";
    public static final String HOME_HOME_ACT = "/home/homeAct";

    public static final String HOME_NEW_MESSAGE = "/home/newMessage";
    public static final String HOME_MESSAGE_DETAIL = "/home/messageDetail";
    /**
     * These two coupon screens live under /home, apart from COUPON_HOME_PAGE, which uses its own
     * coupon group.
     */
    public static final String HOME_COUPON_HOME_ACTIVITY = "/home/couponHomeActivity";
    public static final String HOME_COUPON_GOODS_DETAILS_ACTIVITY = "/home/couponGoodsDetailsActivity";

    public static final String HOME_BESTONE_TYPE_LIST = "/home/bestoneTypeList";
    public static final String HOME_BESTONE_TYPE = "/home/bestoneType";
    public static final String HOME_SPLASH = "/home/splash";

    /**
     * Short-video and micro-video routes share the micro group, and their second segments mix
     * snake_case such as short_video_shoot with camelCase such as themeDetail and videoUser.
     */
    public static final String SHORT_VIDEO_SHOOT = "/micro/short_video_shoot";
    public static final String SHORT_VIDEO_SHOOT2 = "/micro/short_video_shoot2";
    public static final String SHORT_VIDEO_Tag_Select = "/micro/short_video_tag_select";
    public static final String SHORT_VIDEO_UPLOAD = "/micro/short_video_upload";
    public static final String SHORT_VIDEO_MAIN = "/micro/short_video_main";
    public static final String SHORT_VIDEO_SEARCH = "/micro/short_video_search";
    public static final String SHORT_VIDEO_THEMEDETAIL = "/micro/themeDetail";

    public static final String MICRO_VIDEO_USER = "/micro/videoUser";
    public static final String MICRO_VIDEO_PLAY = "/micro/videoPlay";
    public static final String MICRO_SHORT_VEDIO_RANK = "/micro/short_video_rank";


    public static final String COUPON_HOME_PAGE = "/coupon/home";

    public static final String ADV_DETAIL_PAGE = "/adv/advDetail";


    /**
     * Practice group, the largest block. Most second segments are snake_case with a practice_
     * prefix, but rank, rankTeam, rankInst, volSearch, order, orderType, orderDetail, home and map
     * omit it.
     */
    public static final String PRACTICE_ACT_DETAIL = "/practice/practice_act_detail";
    public static final String PRACTICE_ACTIVITYLIST = "/practice/practice_activity_list";
    public static final String PRACTICE_SERVICE = "/practice/practice_service";
    public static final String PRACTICE_SEARCH = "/practice/practice_search";
    public static final String PRACTICE_COMMENT = "/practice/practice_comment";
    public static final String PRACTICE_CENTER = "/practice/practice_center";
    public static final String PRACTICE_QR_CODE = "/practice/practice_qr_code";
    public static final String PRACTICE_SCAN = "/practice/practice_scan";
    public static final String PRACTICE_APPLY = "/practice/practice_apply";
    public static final String PRACTICE_VOLUNTEER_SIGN = "/practice/practice_volunteer_sign";
    public static final String PRACTICE_BRAND_LIST = "/practice/practice_brand_list";
    public static final String PRACTICE_BRAND_DETAIL = "/practice/practice_brand_detail";
    public static final String PRACTICE_LEVEL = "/practice/practice_level";
    public static final String PRACTICE_VOLUNTEER = "/practice/practice_volunteer";
    /**
     * /practice/rank is a leading substring of /practice/rankTeam and /practice/rankInst, so any
     * comparison must use the whole string to keep the three apart.
     */
    public static final String PRACTICE_RANK = "/practice/rank";
    public static final String PRACTICE_SIGN_HOME = "/practice/practice_sign_home";
    public static final String PRACTICE_SCORE = "/practice/practice_score";
    public static final String PRACTICE_SCORE_RANK = "/practice/practice_score_rank";
    public static final String PRACTICE_SCORE_SHOP = "/practice/practice_score_shop";
    public static final String PRACTICE_SCORE_SHOP_DETAIL = "/practice/practice_score_shop_detail";
    public static final String PRACTICE_SCORE_MYACT = "/practice/practice_score_my_act";
    public static final String PRACTICE_SCORE_MYSHOP = "/practice/practice_score_my_shop";
    public static final String PRACTICE_SCORE_BILL = "/practice/practice_score_bill";
    public static final String PRACTICE_STUDY = "/practice/practice_study";
    public static final String PRACTICE_STUDY_NEW = "/practice/practice_study_new";
    public static final String PRACTICE_SUBSTREET = "/practice/practice_sub_street";
    //街道站点
    public static final String PRACTICE_STREET_DETAIL = "/practice/practice_street_detail";
    //街道子站点
    public static final String PRACTICE_SUBSTREET_SHOW = "/practice/practice_sub_street_show";

    public static final String PRACTICE_RANK_TEAM="/practice/rankTeam";
    public static final String PRACTICE_RANK_INST="/practice/rankInst";

    //志愿者搜索
    public static final String PRACTICE_DONATE_VIDEO_SEARCH="/practice/volSearch";
    /**
     * The donate routes use practice_donate_ segments, while PRACTICE_DONATE_VIDEO_SEARCH above
     * them resolves to /practice/volSearch.
     */
    public static final String PRACTICE_DONATE_LIST="/practice/practice_donate_list";

    public static final String PRACTICE_DONATE_NEW="/practice/practice_donate_new";
    public static final String PRACTICE_DONATE_DETAIL="/practice/practice_donate_detail";
    public static final String PRACTICE_TEAM_LIST = "/practice/practice_team_list";
    public static final String PRACTICE_TEAM_DETAIL = "/practice/practice_team_detail";
    public static final String PRACTICE_TAG_SEARCH = "/practice/practice_tag_search";

    public static final String PRACTICE_ORDER="/practice/order";
    public static final String PRACTICE_ORDER_TYPE="/practice/orderType";
    public static final String PRACTICE_ORDER_DETAIL="/practice/orderDetail";
    public static final String PRACTICE_HOME = "/practice/home";
    public static final String PRACTICE_MAP = "/practice/map";
    public static final String PRACTICE_VOL_NEW="/practice/practice_vol_new";

    /**
     * No two values in this class are equal; keeping each new value distinct keeps every string
     * tied to a single screen.
     */
    public static final String PRACTICE_ORDER_MINE="/practice/practice_order_mine";
}
