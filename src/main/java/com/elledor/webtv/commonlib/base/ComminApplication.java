/*
 * Sets up the app's shared services when the module is created. createModule first grabs the
 * application context. It then creates the notification channel and registers cloud push and the
 * vendor push channels, and seeds AppConfigUtil with default values. Next it points the shared
 * EasyHttp client at the app-config base URL, starts the LeanCloud chat and installation SDKs, and
 * registers the WeChat and QQ Zone share keys. Every app id, key and secret is read through
 * CommonUtils, so its config service must be reachable before any of these steps run.
 */
package com.elledor.webtv.commonlib.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import cn.leancloud.chatkit.LCChatKit;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.PushService;
import com.avos.avoscloud.SaveCallback;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.elledor.webtv.basiclib.base.BaseApplication;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.cache.converter.SerializableDiskConverter;
import com.elledor.webtv.basiclib.utils.network.cache.model.CacheMode;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.VersionBean;
import com.elledor.webtv.commonlib.entity.config.MessageDetailBean;
import com.elledor.webtv.commonlib.entity.news.NewsStyleBean;
import com.elledor.webtv.commonlib.utils.CustomUserProvider;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.umeng.socialize.PlatformConfig;

import java.io.InputStream;
import java.util.ArrayList;

public class ComminApplication extends BaseApplication {
    public static final String initTag = "Init";
    /**
     * Set at the start of createModule; initThirdPartySdks reads it, so it must be assigned before
     * that helper runs.
     */
    public Context appContext;

    @Override
    public void createModule(Application application) {
        appContext = application.getApplicationContext();
        initPush(application);
        initFresco();
        // Reading BaseUrl.appConfigUrl here computes it once from CommonUtils on first access. The
        // value then stays fixed for the process, even if the config service's base URL changes
        // later.
        initEasyHttp(BaseUrl.appConfigUrl);
        initThirdPartySdks();
        initLoadingLayout();
    }

    /**
     * Sets the profile provider before calling init, and takes the LeanCloud app id and key from
     * the config service. It then turns on automatic IM client opening and push wake-up.
     */
    private void initThirdPartySdks() {
        // leancloud设置用户配置
        LCChatKit.getInstance().setProfileProvider(CustomUserProvider.getInstance());
        LCChatKit.getInstance().init(appContext, CommonUtils.getInstance().getLeanCloudAppid(),
                CommonUtils.getInstance().getLeanCloudAppkey());
        AVOSCloud.setDebugLogEnabled(false);
        AVIMClient.setAutoOpen(true);
        PushService.setAutoWakeUp(true);
        // 保存安装数据到云端
        AVInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    String installationId = AVInstallation.getCurrentInstallation().getInstallationId();
                }
            }
        });

    }

    /**
     * The notification channel is created before the push service is initialized. After the cloud
     * channel register call is issued, the Xiaomi, Huawei, Vivo and OPPO channels are each
     * registered; the Xiaomi and OPPO ones take credentials from the config service.
     */
    private void initPush(Application application) {
        createNotificationChannel(application);
        PushServiceFactory.init(application);
        final CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        cloudPushService.register(application, new CommonCallback() {
            // The success and failure callbacks only build a status message from the device id or
            // from the error code and text.
            @Override
            public void onSuccess(String s) {
                String msg = "init cloudchannel success" + cloudPushService.getDeviceId();
            }

            @Override
            public void onFailed(String s, String s1) {
                String msg = "init cloudchannel failed -- errorcode:" + s + " -- errorMessage:" + s1;
            }
        });
        // 小米通道
        MiPushRegister.register(application, CommonUtils.getInstance().getXiaoMiId(), CommonUtils.getInstance().getXiaoMiKey());
        // 华为通道
        HuaWeiRegister.register(application);
        // VIVO通道
        VivoRegister.register(application);
        // OPPO通道
        OppoRegister.register(application, CommonUtils.getInstance().getOppoAppKey(), CommonUtils.getInstance().getOppoAppSecret());
    }

    /**
     * Public, so other code can call it again with a different base URL on the same EasyHttp
     * singleton. Retry count is zero and the cache mode is NO_CACHE. The cache size cap 104857600
     * equals 100 × 1024 × 1024, and an empty certificate array is passed.
     */
    public void initEasyHttp(String url) {
        EasyHttp.getInstance().setBaseUrl(url)
                .debug("EasyHttp", true)
                .setReadTimeOut(60000L)
                .setWriteTimeOut(6000L)
                .setConnectTimeout(6000L)
                .setRetryCount(0)
                .setRetryDelay(500)
                .setRetryIncreaseDelay(500)
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setCacheDiskConverter(new SerializableDiskConverter())
                .setCacheMaxSize(104857600L)//缓存最大
                .setCacheVersion(1)
                .setCertificates(new InputStream[0]);
    }


    /**
     * Nothing is done at attach time; all module setup lives in createModule.
     */
    @Override
    public void attachModule(Application application) {

    }

    /**
     * Registers the WeChat and QQ Zone app id and secret with Umeng's PlatformConfig, all read
     * from the config service.
     */
    private void initLoadingLayout() {
        PlatformConfig.setWeixin(CommonUtils.getInstance().getShareWeixinAppId(), CommonUtils.getInstance().getShareWeixinAppSecret());
        PlatformConfig.setQQZone(CommonUtils.getInstance().getShareQqAppId(), CommonUtils.getInstance().getShareQqAppSecret());
    }


    /**
     * 创建通知栏渠道，兼容Android8.0
     */
    private void createNotificationChannel(Application application) {
        // NotificationChannel exists only from Android 8.0 (API 26), so older devices skip this
        // block entirely. The channel id is the site id turned into text, so a site id of 12 gives
        // channel id "12". Notifications posted to this channel must use that same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通知渠道的id
            String id = CommonUtils.getInstance().getSiteId() + "";
            // 用户可以看到的通知渠道的名字.
            String name = application.getResources().getString(R.string.app_name);
            // 用户可以看到的通知渠道的描述
            String description = application.getResources().getString(R.string.app_name);

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            mChannel.setDescription(description);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // 设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(true);
            // In an Android vibration pattern the first value is the delay before starting, and
            // the rest alternate between vibrate and pause durations in milliseconds.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // 最后在notificationmanager中创建该通知渠道
            notificationManager.createNotificationChannel(mChannel);
        }

    }

    /**
     * Seeds AppConfigUtil with defaults that CommonUtils getters read back. The value types matter
     * because some getters cast or parse them. linkUrlShare is an Integer for an int cast,
     * globalStyle is a Boolean for a boolean cast, and bannerNum is 3, which getBannerNum parses
     * from "3".
     */
    private void initFresco() {
        AppConfigUtil appConfigUtil = AppConfigUtil.getInstance();
        // coupon_sex is put again a few lines below with an empty string, and that is the last
        // value written for this key.
        appConfigUtil.put("coupon_sex", "1");
        appConfigUtil.put("globalVideo", 0);
        appConfigUtil.put("globalCommon", 0);
        appConfigUtil.put("bannerNum", 3);
        appConfigUtil.put("globalStyle", false);
        appConfigUtil.put("appColor", "");//主题色
        appConfigUtil.put("coupon_sex", "");//优惠券性别
        appConfigUtil.put("loginToken", "");//用户登录的token
        appConfigUtil.put("nickName", "");//用户昵称
        appConfigUtil.put("userName", "");//用户名
        appConfigUtil.put("headicon", "");//用户头像
        appConfigUtil.put("email", "");//用户邮箱
        appConfigUtil.put("code", "");//验证
        appConfigUtil.put("inviteCode", "");//邀请码
        appConfigUtil.put("sex", ""); //性别
        appConfigUtil.put("phoneNum", "");//用户手机号
        appConfigUtil.put("minPlay", 0);//当前视频播放时间
        appConfigUtil.put("integralSwitch", "0");//积分功能开关
        appConfigUtil.put("otherAdv", "");//视频播放页面广告
        appConfigUtil.put("HttpCodeUrl", "");//http前缀
        appConfigUtil.put("commentRule", "0");//评论规则
        appConfigUtil.put("styleBeanList", new ArrayList<NewsStyleBean>());//列表样式
        appConfigUtil.put("commentNum", "");//评论数量
        appConfigUtil.put("sectionBannerNum", "");//专区轮播图数量
        appConfigUtil.put("listAdv", "0");//列表广告
        appConfigUtil.put("homeAdv", "0");//首页广告
        appConfigUtil.put("couponAdv", "0");//优惠券广告
        // specialId is put again further down with an empty string, which is the later write.
        appConfigUtil.put("specialId", "0");//自定义入口id
        appConfigUtil.put("appName", "");//app名称
        appConfigUtil.put("versionBean", new VersionBean.DataBean());//版本更新
        appConfigUtil.put("advUrl", "");//首屏广告
        appConfigUtil.put("minLike", "");
        appConfigUtil.put("ip", "");
        appConfigUtil.put("topMessage", new ArrayList<MessageDetailBean>());//站内信
        appConfigUtil.put("countrysideId", "");//乡村振兴id
        appConfigUtil.put("affairsId", "");//办事栏目id
        appConfigUtil.put("specialId", "");//自定义页面id
        appConfigUtil.put("sectionId", "");//栏目id
        appConfigUtil.put("linkUrlShare", 0);//视频外链分享
    }
}
