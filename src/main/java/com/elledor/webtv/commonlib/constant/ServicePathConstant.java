/*
 * Service path strings in /group/name form, one per area; circlesService is the plural
 * /circles/services and integralService resolves to /intergral/service, so callers must use these
 * values exactly as written.
 */
package com.elledor.webtv.commonlib.constant;

public class ServicePathConstant {
    public static final String newsService = "/news/service";
    public static final String actService = "/act/service";
    public static final String circlesService = "/circles/services";
    public static final String userInfoService = "/user/userInfo";
    public static final String integralService = "/intergral/service";
    public static final String appConfigService = "/app/config";
    public static final String liveService = "/live/service";
    public static final String brokeService = "/broke/service";
    public static final String practiceService = "/practice/service";
}
