/*
 * Turns color resources into color ints through the context from ContextUtilts; getThemeColor
 * picks one of five theme colors from the "appColor" entry held by AppConfigUtil.
 */
package com.elledor.webtv.commonlib.utils.config;

import androidx.core.content.ContextCompat;

import com.elledor.webtv.basiclib.utils.ContextUtilts;
import com.elledor.webtv.commonlib.R;

public class HomeThemeColorUtil {

    /**
     * 获取主题色
     */
    public static int getThemeColor() {
        int colorIndex = 0;
        // Any failure here is swallowed and leaves the index at 0, such as a missing key (toString
        // on null) or text that is not a number.
        try {
            colorIndex = Integer.parseInt(AppConfigUtil.getInstance().get("appColor").toString());
        } catch (Exception e) {

        }
        // For example, "3" selects global_base_3, while "7", a missing key or "abc" all fall
        // through to global_base_0.
        switch (colorIndex) {
            case 1:
                return ContextCompat.getColor(ContextUtilts.getOrCreateInstance().getContext(), R.color.global_base_1);
            case 2:
                return ContextCompat.getColor(ContextUtilts.getOrCreateInstance().getContext(), R.color.global_base_2);
            case 3:
                return ContextCompat.getColor(ContextUtilts.getOrCreateInstance().getContext(), R.color.global_base_3);
            case 4:
                return ContextCompat.getColor(ContextUtilts.getOrCreateInstance().getContext(), R.color.global_base_4);
            case 0:
            default:
                    return ContextCompat.getColor(ContextUtilts.getOrCreateInstance().getContext(), R.color.global_base_0);
        }

    }

    /**
     * 获取默认颜色
     */
    public static int getNormalColor() {
        return ContextCompat.getColor(ContextUtilts.getOrCreateInstance().getContext(),R.color.global_base_normal);
    }

    /**
     * 获取首页TAB颜色
     */
    public static int getHomeTabColor() {
        return ContextCompat.getColor(ContextUtilts.getOrCreateInstance().getContext(),R.color.global_home_tab);
    }
}
