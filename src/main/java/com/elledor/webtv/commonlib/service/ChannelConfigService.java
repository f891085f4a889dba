/*
 * Provider contract, found through ARouter's IProvider, that hands out per-channel configuration:
 * base and page URLs, the socket URL, app keys, ids and secrets for external SDKs, the site id and
 * name, the cache path and the launcher icon. Only the site name and the lucky-draw URL have
 * setters, so those two can change at run time; everything else is read-only here.
 */
package com.elledor.webtv.commonlib.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ChannelConfigService extends IProvider {
    public String getADV_APPKEY();

    public String getBaseUrl();

    public String getBannerID();

    public String getSITE_NAME();

    public void setSiteName(String siteName);

    public int getAppLauncherIcon();

    public String getSHARE_QQ_APPID();

    public String getSHARE_QQ_APPSECRET();

    public String getSHARE_WEIXIN_APPID();

    public String getSHARE_WEIXIN_APPSECRET();

    public String getPID();

    public int getSiteId();

    public String getUMENG_APP_KEY();

    public String getUMENG_CHANNEL_ID();

    public String getOppoAppKey();

    public String getOppoAppSecret();

    public String getXiaoMiId();

    public String getXiaoMiKey();

    public String getIntegralUrl();

    public String getComplainUrl();

    public String getUserCenterUrl();

    public String getRecNewsUrl();

    public String getGoldUrl();

    public String getCivilizedUrl();

    public String getLeanCloudAppid();

    public String getLeanCloudAppkey();

    public String getCircleUrl();

    public String getChatRoomUrl();

    public String getActivityUrl();

    public String getCachePath();

    public String getSceneUrl();

    public String getSocketUrl();

    public String getLuckDrawUrl();

    public void setLuckDrawUrl(String luckDrawUrl);

    public String getUMChannlId();

    public String getUMAppKey();

    /**
     * Overlaps by name with getLeanCloudAppid and getLeanCloudAppkey; the interface does not say
     * whether they return the same values.
     */
    public String getLEAN_CLOUD_APPID();

    public String getLEAN_CLOUD_APPKEY();

    public String getMicroVideoUrl();
}
