package com.elledor.module_practice.common;

/**
 * Texts for the codes the practice server answers a sign-in or sign-out with.
 */
public class PracticeUtils {

    public static String getErrorMessage(int code) {
        switch (code) {
            case 301:
                return "活动不存在！";
            case 302:
                return "您未报名该活动！";
            case 303:
                return "活动未开始，暂不能签到！";
            case 304:
                return "活动已结束！";
            case 305:
                return "您还未签到，不能签退！";
            // Any code not listed lands here, and the code is appended to the text so the user can
            // quote it.
            default:
                return "签到失败，请稍后再试！（" + code + "）";
        }
    }
}
