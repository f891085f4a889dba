/*
 * Gives the app one access point for configuration. It has two backing sources. Channel values,
 * such as URLs, SDK keys and site id, come from a ChannelConfigService, and login checks and the
 * phone number come from a UserService. ARouter injects both services when the singleton is built.
 * Runtime values, such as user profile fields, ad switches and style lists, are read from the
 * AppConfigUtil store, which ComminApplication seeds with defaults and setConfig updates. BaseUrl
 * is computed from getAppConfigUrl and read back through getShareUrl.
 */
package com.elledor.webtv.commonlib.common;

import com.elledor.webtv.commonlib.base.BaseUrl;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.entity.VersionBean;
import com.elledor.webtv.commonlib.entity.config.MessageDetailBean;
import com.elledor.webtv.commonlib.entity.news.NewsStyleBean;
import com.elledor.webtv.commonlib.service.ChannelConfigService;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;

import java.util.List;
import java.util.Map;

public class CommonUtils {
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    public static CommonUtils instance;

    /**
     * Filled by ARouter from this route path during construction; every service-backed getter
     * dereferences it.
     */
    @Autowired(name = "/app/config")
    public ChannelConfigService configService;

    @Autowired(name = "/user/userInfo")
    public UserService userService;

    public CommonUtils() {
        // Injection happens here, so ARouter must already be initialized when getInstance is first
        // called.
        ARouter.getInstance().inject(this);
    }

    public static CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }

    public String getIntegralUrl() {
        return configService.getIntegralUrl();
    }

    /**
     * Appending "" turns the stored value into text, so a stored 0 becomes "0" and a null value
     * becomes the text "null". Getters below that use the same pattern behave the same way.
     */
    public String getIntegralSwitch() {
        return AppConfigUtil.getInstance().get("integralSwitch") + "";
    }

    public String getInviteCode() {
        return AppConfigUtil.getInstance().get("inviteCode") + "";
    }

    public String getLeanCloudAppid() {
        return configService.getLeanCloudAppid();
    }

    public String getLeanCloudAppkey() {
        return configService.getLeanCloudAppkey();
    }

    /**
     * Casts and unboxes the stored value; the seeded default is Integer 0. A null value here
     * throws NullPointerException.
     */
    public int getLinkUrlShare() {
        return (int) AppConfigUtil.getInstance().get("linkUrlShare");
    }

    public String getListAdv() {
        return AppConfigUtil.getInstance().get("listAdv") + "";
    }

    public String getLuckDrawUrl() {
        return configService.getLuckDrawUrl();
    }

    public String getMicroVideoUrl() {
        return configService.getMicroVideoUrl();
    }

    public String getMinPlay() {
        return AppConfigUtil.getInstance().get("minPlay") + "";
    }

    public String getNickName() {
        return AppConfigUtil.getInstance().get("nickName") + "";
    }

    public String getOppoAppKey() {
        return configService.getOppoAppKey();
    }

    public String getOppoAppSecret() {
        return configService.getOppoAppSecret();
    }

    public String getOtherAdv() {
        return AppConfigUtil.getInstance().get("otherAdv") + "";
    }

    /**
     * Unchecked cast of whatever is stored under readHistory; a null value is returned as null.
     */
    public Map<String, String> getReadHistory() {
        return (Map<String, String>) AppConfigUtil.getInstance().get("readHistory");
    }

    public String getRecNewsUrl() {
        return configService.getRecNewsUrl();
    }

    public String getShareQqAppId() {
        return configService.getSHARE_QQ_APPID();
    }

    public String getShareQqAppSecret() {
        return configService.getSHARE_QQ_APPSECRET();
    }

    public String getShareWeixinAppId() {
        return configService.getSHARE_WEIXIN_APPID();
    }

    public String getShareWeixinAppSecret() {
        return configService.getSHARE_WEIXIN_APPSECRET();
    }

    public String getSceneUrl() {
        return configService.getSceneUrl();
    }

    public String getSectionBannerNum() {
        return AppConfigUtil.getInstance().get("sectionBannerNum") + "";
    }

    public String getSectionId() {
        return AppConfigUtil.getInstance().get("sectionId") + "";
    }

    public String getSex() {
        return AppConfigUtil.getInstance().get("sex") + "";
    }

    /**
     * A plain cast keeps a null value as null, unlike the getters that append "".
     */
    public String getShortVideoState() {
        return (String) AppConfigUtil.getInstance().get("short_video_state");
    }

    /**
     * ComminApplication also uses this value as the notification channel id.
     */
    public int getSiteId() {
        return configService.getSiteId();
    }

    /**
     * Hands the callback straight to the injected user service.
     */
    public void checkLogin(UserService.LoginCallBack loginCallBack){
        userService.checkUserLogin(loginCallBack);
    }
    public String getSiteName() {
        return configService.getSITE_NAME();
    }

    public void setSiteName(String siteName) {
        configService.setSiteName(siteName);
    }

    public String getSocketUrl() {
        return configService.getSocketUrl();
    }

    public String getAdvUrl() {
        return AppConfigUtil.getInstance().get("advUrl") + "";
    }

    public String getSpecialId() {
        return AppConfigUtil.getInstance().get("specialId") + "";
    }

    public String getBaseUrl() {
        return configService.getBaseUrl();
    }

    public List<MessageDetailBean> getTopMessage() {
        return (List<MessageDetailBean>) AppConfigUtil.getInstance().get("topMessage");
    }

    public int getAppLauncherIcon() {
        return configService.getAppLauncherIcon();
    }

    public String getUmAppKey() {
        return configService.getUMAppKey();
    }

    public String getAppName() {
        return AppConfigUtil.getInstance().get("appName") + "";
    }

    public String getUmChannelId() {
        return configService.getUMChannlId();
    }

    public String getBannerId() {
        return configService.getBannerID();
    }

    public String getUserCenterUrl() {
        return configService.getUserCenterUrl();
    }

    /**
     * Turns the value into text and parses it, so the seeded default 3 becomes "3" and then 3.
     * Non-numeric text throws NumberFormatException.
     */
    public int getBannerNum() {
        return Integer.parseInt(AppConfigUtil.getInstance().get("bannerNum") + "");
    }

    public String getHeadIcon() {
        return AppConfigUtil.getInstance().get("headicon") + "";
    }

    /**
     * Appends "App_Config/" directly to the service's base URL, so a base B gives "BApp_Config/".
     * The base must already end with a separator, and BaseUrl builds the share address on this
     * result.
     */
    public String getAppConfigUrl() {
        return configService.getBaseUrl() + "App_Config/";
    }

    public String getUserName() {
        return AppConfigUtil.getInstance().get("userName") + "";
    }

    public String getToken() {
        return AppConfigUtil.getInstance().get("loginToken") + "";
    }

    public String getUserPhone() {
        return userService.getUserPhone();
    }

    /**
     * Returns the value BaseUrl computed on its first load, not one rebuilt from the current base
     * URL.
     */
    public String getShareUrl() {
        return BaseUrl.shareUrl;
    }

    /**
     * The upload-token address: PathConfigConstant.tokenUrl's path on the app's one server setting.
     */
    public String getUpTokenUrl() {
        return configService.getBaseUrl() + "upload/appGetToken.c";
    }

    /**
     * Writes into the same store that the AppConfigUtil-backed getters read, so a later get of
     * that key sees this value.
     */
    public void setConfig(String key, Object o) {
        AppConfigUtil.getInstance().put(key, o);
    }

    public String getCachePath() {
        return configService.getCachePath();
    }


    public VersionBean.DataBean getVersionBean() {
        return (VersionBean.DataBean) AppConfigUtil.getInstance().get("versionBean");
    }

    public String getChatRoomUrl() {
        return configService.getChatRoomUrl();
    }

    public String getXiaoMiId() {
        return configService.getXiaoMiId();
    }

    public String getCircleUrl() {
        return configService.getCircleUrl();
    }

    public String getXiaoMiKey() {
        return configService.getXiaoMiKey();
    }

    public String getCivilizedUrl() {
        return configService.getCivilizedUrl();
    }


    public String getHttpCodeUrl() {
        return AppConfigUtil.getInstance().get("HttpCodeUrl") + "";
    }

    public String getCode() {
        return AppConfigUtil.getInstance().get("code") + "";
    }

    public String getCommentNum() {
        return AppConfigUtil.getInstance().get("commentNum") + "";
    }

    public String getCommentRule() {
        return AppConfigUtil.getInstance().get("commentRule") + "";
    }

    public String getComplainUrl() {
        return configService.getComplainUrl();
    }

    public String getCountrysideId() {
        return AppConfigUtil.getInstance().get("countrysideId") + "";
    }

    public String getEmail() {
        return AppConfigUtil.getInstance().get("email") + "";
    }

    public String getGlobalCommon() {
        return AppConfigUtil.getInstance().get("globalCommon") + "";
    }

    /**
     * Unboxes the stored Boolean; the seeded default is false, and a null value throws
     * NullPointerException.
     */
    public boolean isGlobalStyle() {
        return (boolean) AppConfigUtil.getInstance().get("globalStyle");
    }

    public List<NewsStyleBean> getStyleBeanList() {
        return (List<NewsStyleBean>) AppConfigUtil.getInstance().get("styleBeanList");
    }


    public String getGlobalVideo() {
        return AppConfigUtil.getInstance().get("globalVideo") + "";
    }

    public String getGoldUrl() {
        return configService.getGoldUrl();
    }

    /**
     * Unboxes whatever Boolean is stored under hasHistory; a null value throws
     * NullPointerException.
     */
    public boolean hasHistory() {
        return (boolean) AppConfigUtil.getInstance().get("hasHistory");
    }

    public void setLuckDrawUrl(String luckDrawUrl) {
        configService.setLuckDrawUrl(luckDrawUrl);
    }

    public String getActivityUrl() {
        return configService.getActivityUrl();
    }

    public String getAffairsId() {
        return AppConfigUtil.getInstance().get("affairsId") + "";
    }
}
