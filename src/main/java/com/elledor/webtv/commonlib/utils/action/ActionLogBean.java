/*
 * Carries one user-action record: device and OS details, the user's phone, event and module names,
 * share details, referring and current page, session data, stay duration, creation time and
 * network type. ActionLogUtils fills one bean per event through the setters and appends it to the
 * list it keeps in Hawk. Every field is also public, so it can be read or written directly as well
 * as through the accessors.
 */
package com.elledor.webtv.commonlib.utils.action;

public class ActionLogBean {
    /*
     * 平台
     */
    public int platform;
    /*
     * 手机基本信息
     */
    public String deviceModel;
    /**
     * Records built by ActionLogUtils.buildActionLog always have "Android" here.
     */
    public String osName;
    public String osVersion;
    /**
     * buildActionLog sets the fixed string "1.0" here rather than reading the installed package
     * version.
     */
    public String appVersion;
    /*
     * 用户信息
     */
    public String userPhone;
    /**
     * ActionLogUtils never calls setDeviceId, so records it builds leave this null.
     */
    public String deviceId;
    /*
     * 事件信息
     */
    public String eventName;
    /**
     * Copied from the static ActionLogUtils.moduleName when the record is built, so it is null
     * until that static is assigned.
     */
    public String moduleName;
    /**
     * Never set by ActionLogUtils, so it stays null in the records it builds.
     */
    public String extraData;
    /*
     * 分享信息
     */
    public String shareChannel;
    /**
     * Only logShare fills the three share fields; every other event leaves them null.
     */
    public String shareContent;
    public String shareTitle;
    /*
     * 前后页信息
     */
    public String referrer;
    /**
     * Only logActionWithDetails sets this; logPageVisit puts the page name into referrer instead.
     */
    public String pageUrl;
    /*
     * session 信息
     */
    public String sessionId;
    /**
     * Defaults to 0 because ActionLogUtils never sets it; sessionId likewise stays null.
     */
    public int resultCode;
    /**
     * Set only by logPageVisit, always strictly between 1000 and 120000, so other events keep 0.
     */
    public int duration; // 用户在当前页面停留的时间(ms)

    // 时间信息
    public String createTime;
    /*
     * 网络信息
     */
    public String networkType;

    public String getEventName() {
        return eventName;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * buildActionLog calls this only when ActionLogUtils.networkType is 1 ("WIFI") or 0 ("4G");
     * any other value leaves the field null.
     */
    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareContent() {
        return shareContent;
    }

    /**
     * Receives local time as yyyy-MM-dd HH:mm:ss from buildActionLog, e.g. "2000-01-31 09:05:00".
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOsName() {
        return osName;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getShareChannel() {
        return shareChannel;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getDuration() {
        return duration;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * buildActionLog passes brand and model joined by one space: brand B and model M give "B M".
     */
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setShareChannel(String shareChannel) {
        this.shareChannel = shareChannel;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * buildActionLog always passes the fixed value 127.
     */
    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }
}
