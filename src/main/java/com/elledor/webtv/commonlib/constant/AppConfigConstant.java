/*
 * String keys for app configuration, advertising and user profile values, each a compile-time
 * constant so every reader gets the identical spelling. Key styles differ: most are camelCase,
 * some are snake_case such as coupon_sex and short_video_state, and HttpCodeUrl starts with a
 * capital, so a key must be copied exactly.
 */
package com.elledor.webtv.commonlib.constant;

public class AppConfigConstant {
    //广告点击地址
    public static final String ADVURL = "advUrl";
    /**
     * Four ad keys, each a separate entry from advUrl above.
     */
    public static final String COUPONADV = "couponAdv";
    public static final String HOMEADV = "homeAdv";
    public static final String LISTADV = "listAdv";
    public static final String OTHERADV = "otherAdv";

    public static final String HTTPCODEURL = "HttpCodeUrl";

    public static final String appColor = "appColor";
    //app名称
    public static final String appName = "appName";

    public static final String minLike = "minLike";
    //最少播放量
    public static final String minPlay = "minPlay";

    public static final String ip = "ip";
    //版本信息
    public static final String versionBean = "versionBean";
    //banner数量
    public static final String bannerNum = "bannerNum";
    //banner对应的num列表
    public static final String sectionBannerNum = "sectionBannerNum";
    //banner对应的style列表
    public static final String styleBeanList = "styleBeanList";
    //首页风格信息
    public static final String globalStyle = "globalStyle";
    //首页公共配置
    public static final String globalCommon = "globalCommon";
    //首页视频配置
    public static final String globalVideo = "globalVideo";
    //优惠券性别选择
    public static final String couponSex = "coupon_sex";
    //短视频状态
    public static final String shortVideoState = "short_video_state";
    //登录的token
    public static final String loginToken = "loginToken";
    public static final String nickName = "nickName";
    public static final String userName = "userName";
    public static final String phoneNum = "phoneNum";

    /**
     * The key is the lowercase string headicon, whatever casing the constant name uses.
     */
    public static final String headIcon = "headicon";
    //验证码
    public static final String code = "code";
    //邀请码
    public static final String inviteCode = "inviteCode";
    //性别
    public static final String sex = "sex";
    public static final String email = "email";
    public static final String integralSwitch = "integralSwitch";
    public static final String readHistory = "readHistory";
    //是否有浏览历史
    public static final String hasHistory = "hasHistory";
    public static final String commentRule = "commentRule";
    //文章详情分享时使用的域名
    public static final String linkUrlShare = "linkUrlShare";

    //专题ID
    public static final String specialId = "specialId";
    //宣传标签判断
    public static final String specialIdKey = "specialId";
    /**
     * specialId and specialIdKey just above both hold the string specialId, so they address one
     * and the same entry.
     */
    public static final String countrysideId = "countrysideId";
    public static final String affairsId = "affairsId";
    public static final String topMessage = "topMessage";
    //专栏id
    public static final String sectionId = "sectionId";

    /**
     * Like every key here, this holds a name only; no default value is defined in this class.
     */
    public static final String commentNum = "commentNum";


}
