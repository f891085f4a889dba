/*
 * Holds string keys that name app screens and user actions, such as detail pages, login, sharing,
 * check-in and lottery screens. The class has only public static final String fields and no
 * behaviour. Being compile-time constants, the values are inlined into any class that references
 * them, so changing one means rebuilding those classes. String comparison is case-sensitive, so
 * each value's spelling and case must stay exactly as written for a match.
 */
package com.elledor.webtv.commonlib.utils.action;

/**
 * Nothing here needs an instance; every field is read statically.
 */
public class ActionConstant {
    public static final String CIRCLE_OTHER_USER = "circleOtherUser";//用户详情
    public static final String TOWN_DETAIL = "townDetail";//乡镇频道
    public static final String GOV_DETAIL = "govDetail";//政务频道
    public static final String SPECIA_DETAIL = "speciaDetail";//专题频道
    public static final String TELETEXT_DETAIL = "teletextDetail";
    public static final String TELETEXT_LIST = "teletextList";
    public static final String CIRCLE_DETAIL = "circleDetail";
    public static final String BROKE_ADD = "brokeAdd";//爆料
    public static final String CIRCLE_TOPIC = "circleTopic";//话题聚合页
    public static final String CIRCLE_ADD = "circleAdd";
    public static final String BROKE_DETAIL = "brokeDetail";
    /**
     * ActionLogUtils.logShare writes the literal "share" as its event name, which is the same
     * string as this value, so the two must change together.
     */
    public static final String SHARE = "share";//分享某个平台
    public static final String CIRCLE_HOME = "circleHome";
    public static final String NEWS = "news";
    public static final String NEWS_DETAIL = "newsDetail";
    /**
     * This value is all lower case, unlike the camelCase of most keys here.
     */
    public static final String SMALL_VIDEO = "smallvideo";
    public static final String SEARCH = "search";//搜索
    public static final String TOP_NEWS = "topNews";//顶部新闻
    public static final String RECOMMEND_NEWS = "recommendNews";//推荐新闻
    public static final String TOP_RECOMMEND_NEWS = "topRecommendNews";//顶部推荐
    public static final String ADV = "adv";
    public static final String BROKE_MINE = "brokeMine";
    public static final String BROKE_MY_CONCERN = "brokeMyConcern";
    public static final String COLLECT = "collect";//收藏
    public static final String SETTING = "setting";
    public static final String CIRCLE_USER = "circleUser";
    /**
     * The mixed case "shareQRcode" must be matched exactly.
     */
    public static final String SHARE_QR_CODE = "shareQRcode";//分享二维码
    public static final String CIRCLE_FANS = "circleFans";
    /**
     * Also all lower case, so "interactiveLive" would not match it.
     */
    public static final String INTERACTIVE_LIVE = "interactivelive";
    public static final String BUY_GOODS = "buyGoods";//购买积分商城商品
    public static final String FIND_COUPON = "findCoupon";
    public static final String STARTUP_PAGE = "startupPage";//启动页
    public static final String MY_COLLECTION_ACTIVITY = "myCollectionActivity";//我的活动---我的收藏
    public static final String HOME = "home";//首页
    public static final String MY_SIGN_UP_ACTIVITY = "mySignUpActivity";//我的活动---我的报名
    public static final String BROKE_HOME = "brokeHome";//爆料首页
    public static final String USER_CENTER = "userCenter";//首页---我的
    public static final String EDIT_USER_INFO = "editUserInfo";
    public static final String INFORMATION = "information";
    public static final String LIVE_LIST = "liveList";
    public static final String FIRST_START = "firstStart";
    public static final String GOOD_LIFE = "goodLife";
    public static final String START_UP = "startUp";
    public static final String GOOD_LIFE_DETAIL = "goodLifeDetail";
    public static final String PLAYER_DETAIL = "playerDetail";
    public static final String PHONE_LOGIN = "phoneLogin";
    public static final String SECTIONS = "sections";
    public static final String ACCOUNT_LOGIN = "accountLogin";
    public static final String ACTIVITY_LIST = "activityList";
    public static final String REGISTER = "register";
    public static final String ACTIVITY_DETAIL = "activityDetail";
    /**
     * ActionLogUtils.logPageVisit writes the literal "visitPage" as its event name, matching this
     * value, so a change here must also be made there.
     */
    public static final String VISIT_PAGE = "visitPage";

    public static final String UPDATE = "update";
    public static final String COUPON_HOME = "couponHome";
    public static final String FLOW_SCENE = "flowScene";
    public static final String MIX_LIVE = "mixLive";

    /**
     * A separate key from UPDATE above, not a flag combined with it.
     */
    public static final String NO_UPDATE = "noUpdate";
    public static final String GOODS_DETAIL = "goodsDetail";
    /**
     * Unlike most values here, this one starts with a capital letter, so "signin" or "signIn"
     * would not equal it.
     */
    public static final String SIGNIN = "Signin";
    public static final String GOODS_SPECIAL = "goodsSpecial";

    /**
     * Uses an underscore and lower case rather than camelCase; AD4 below is a different key,
     * "ad4", without the prefix.
     */
    public static final String CLICK_AD4 = "click_ad4";
    public static final String LUCK_DRAW_HOME = "luckDrawHome";
    public static final String COMMIT_INVITATION_CODE = "commitInvitationCode";
    public static final String LUCK_DRAW_DETAIL = "luckDrawDetail";
    public static final String EXCHANGE_GOLD = "exchangeGold";
    public static final String SIGN_IN_HOME = "signInHome";
    public static final String PUTFORWARD = "putforward";
    public static final String WALLER_HOME = "wallerHome";
    public static final String ACTIVITY_VOTE = "activityVote";
    public static final String AD4 = "ad4";
    public static final String SIGN_ACTIVITY = "signActivity";
    public static final String LOTTERY = "lottery";
}
