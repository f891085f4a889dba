/*
 * Supplies this build's site settings to the shared code through ChannelConfigService, which
 * ARouter finds at "/app/config". Each service URL appends its own path segment to SERVER, and the
 * socket URL also swaps the scheme. Keys and app IDs return empty strings. Only the site name and
 * the lucky-draw URL can change; they are instance fields, so values set through the setters last
 * only as long as this instance.
 */
package com.elledor.cloud.webtv.yunshang.app;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elledor.cloud.webtv.yunshang.R;
import com.elledor.webtv.commonlib.service.ChannelConfigService;

/**
 * The flavor's configuration. Every server URL is built on one setting, the system property
 * "webtv.server", which points at this machine.
 */
@Route(path = "/app/config")
public class ChannelConfigServiceImpl implements ChannelConfigService {
    private static final String SERVER = System.getProperty("webtv.server", "http://127.0.0.1:8080/");

    private String siteName = "海阳";
    /**
     * Built from SERVER at construction and returned until setLuckDrawUrl replaces it.
     */
    private String luckDrawUrl = SERVER + "luckdraw/";

    @Override
    public void init(Context context) {
    }

    @Override
    public String getADV_APPKEY() {
        return "";
    }

    @Override
    public String getBaseUrl() {
        return SERVER;
    }

    @Override
    public String getBannerID() {
        return "";
    }

    @Override
    public String getSITE_NAME() {
        return siteName;
    }

    @Override
    public void setSiteName(String siteName) {
        // The new name is kept only in this field and is not written anywhere else.
        this.siteName = siteName;
    }

    @Override
    public int getAppLauncherIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public String getSHARE_QQ_APPID() {
        return "";
    }

    @Override
    public String getSHARE_QQ_APPSECRET() {
        return "";
    }

    @Override
    public String getSHARE_WEIXIN_APPID() {
        return "";
    }

    @Override
    public String getSHARE_WEIXIN_APPSECRET() {
        return "";
    }

    @Override
    public String getPID() {
        return "";
    }

    @Override
    public int getSiteId() {
        return 131;
    }

    @Override
    public String getUMENG_APP_KEY() {
        return "";
    }

    @Override
    public String getUMENG_CHANNEL_ID() {
        // The channel ID is the build flavor name from BuildConfig; getUMChannlId returns the same
        // value.
        return com.elledor.cloud.webtv.yunshang.BuildConfig.FLAVOR;
    }

    @Override
    public String getOppoAppKey() {
        return "";
    }

    @Override
    public String getOppoAppSecret() {
        return "";
    }

    @Override
    public String getXiaoMiId() {
        return "";
    }

    @Override
    public String getXiaoMiKey() {
        return "";
    }

    @Override
    public String getIntegralUrl() {
        return SERVER + "integral/";
    }

    @Override
    public String getComplainUrl() {
        return SERVER + "complain/";
    }

    @Override
    public String getUserCenterUrl() {
        return SERVER + "user/";
    }

    @Override
    public String getRecNewsUrl() {
        return SERVER + "rec/";
    }

    @Override
    public String getGoldUrl() {
        return SERVER + "gold/";
    }

    @Override
    public String getCivilizedUrl() {
        return SERVER + "civilized/";
    }

    @Override
    public String getLeanCloudAppid() {
        return "";
    }

    @Override
    public String getLeanCloudAppkey() {
        return "";
    }

    @Override
    public String getCircleUrl() {
        return SERVER + "circle/";
    }

    @Override
    public String getChatRoomUrl() {
        return SERVER + "chatroom/";
    }

    @Override
    public String getActivityUrl() {
        return SERVER + "activity/";
    }

    @Override
    public String getCachePath() {
        return "/webtv";
    }

    @Override
    public String getSceneUrl() {
        return SERVER + "scene/";
    }

    @Override
    public String getSocketUrl() {
        return SERVER.replaceFirst("^http", "ws") + "socket";
    }

    @Override
    public String getLuckDrawUrl() {
        return luckDrawUrl;
    }

    @Override
    public void setLuckDrawUrl(String luckDrawUrl) {
        this.luckDrawUrl = luckDrawUrl;
    }

    /**
     * These getters delegate to the upper-case ones, so each value has one source.
     */
    @Override
    public String getUMChannlId() {
        return getUMENG_CHANNEL_ID();
    }

    @Override
    public String getUMAppKey() {
        return getUMENG_APP_KEY();
    }

    @Override
    public String getLEAN_CLOUD_APPID() {
        return getLeanCloudAppid();
    }

    @Override
    public String getLEAN_CLOUD_APPKEY() {
        return getLeanCloudAppkey();
    }

    @Override
    public String getMicroVideoUrl() {
        return SERVER + "microvideo/";
    }
}
