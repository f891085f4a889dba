package com.elledor.cloud.webtv.module_integral.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

/**
 * Both values are read once, when this class first loads, so later changes to the common
 * configuration are not seen here.
 */
public class IntergralUrl {
    /** The integral endpoint: one encrypted POST, the JSON field "name" picks the operation. */
    public static final String BASE_URL = CommonUtils.getInstance().getIntegralUrl();
    /** The coin pages shown in a WebView ("?name=newsCoinList"). */
    public static final String PAGE_URL = CommonUtils.getInstance().getGoldUrl();
}
