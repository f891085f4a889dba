/*
 * Builds the share endpoint by appending a fixed path to the configured app-config base address.
 */
package com.elledor.webtv.commonlib.base;

import com.elledor.webtv.commonlib.common.CommonUtils;

public class BaseUrl {
    public static final String appConfigUrl = CommonUtils.getInstance().getAppConfigUrl();
    public static final String shareUrl = appConfigUrl + "share/shareUrlNew";

}
