/*
 * Holds the circle base URL, read once from CommonUtils when this class loads.
 */
package com.elledor.webtv.module_circle.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

public class CircleUrl {
    public static final String baseUrl = CommonUtils.getInstance().getCircleUrl();
}
