/*
 * Maps a coin record's numeric type to a display title and a longer description through two
 * parallel switches, so any type added to one must be added to the other. Types 0, 1, 2, 4, 5, 7
 * and 8 are named. Every other value, including 3 and 6, falls to a generic title and description.
 */
package com.elledor.cloud.webtv.module_integral.wallet.goldcoin;

/**
 * Title and description of a coin record by its type (the task types the integral endpoint records).
 */
public class GlodRule {

    public static String getTitle(int type) {
        switch (type) {
            case 0:
                return "阅读资讯";
            case 1:
                return "每日签到";
            case 2:
                return "观看直播";
            case 4:
                return "发表评论";
            case 5:
                return "分享资讯";
            case 7:
                return "本地圈发布";
            case 8:
                return "金币兑换零钱";
            default:
                return "其他";
        }
    }

    public static String getDescribe(int type) {
        switch (type) {
            case 0:
                return "阅读资讯获得金币";
            case 1:
                return "连续签到获得金币";
            case 2:
                return "观看直播获得金币";
            case 4:
                return "发表评论获得金币";
            case 5:
                return "分享资讯获得金币";
            case 7:
                return "在本地圈发布内容获得金币";
            case 8:
                return "主动发起金币兑换零钱";
            default:
                return "金币变动";
        }
    }
}
