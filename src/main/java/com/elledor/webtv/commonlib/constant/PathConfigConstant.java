/*
 * Shared file paths, network settings and mutable runtime flags. The four cache directories are
 * computed once, at class initialisation, by appending a folder name to
 * CommonUtils.getInstance().getCachePath(), so that singleton must be able to report its cache
 * path before any of them is first read; voicePath gets no base and stays the bare /voice. The
 * non-final statics at the end are shared and unsynchronised.
 */
package com.elledor.webtv.commonlib.constant;

import com.elledor.webtv.commonlib.common.CommonUtils;

public class PathConfigConstant {
    //cache/video/
    public static final String videoPath = CommonUtils.getInstance().getCachePath() + "/video";
    public static final String advertisementPath = CommonUtils.getInstance().getCachePath() + "/advertisement";
    //cache/picture
    public static final String picturePath = CommonUtils.getInstance().getCachePath() + "/picture";
    public static final String apkPath = CommonUtils.getInstance().getCachePath() + "/apk";
    //save/voice
    public static final String voicePath = "/voice";
    public static final String platformAndroid = "ANDROID";
    public static final String hshPrefix = "hsh";
    //url返回code成功值设置
    public static final int successCode = 200;
    //本地接口解析
    public static final String localHost = "127.0.0.1";

    public static final String tokenUrl = "http://token.example/upload/appGetToken.c";

    //版本更新接口文件名
    public static final String apkFileName = "WebTV_YunShang.apk";
    /**
     * Compile-time int inlined into readers, unlike the four cache paths, which are computed at
     * runtime.
     */
    public static final int versionCode = 142;

    public static String lastUrl = "";

    public static String lastPath = "";
    //调试标志
    public static boolean debugFlag = false;

    //当前选择的风格
    public static String selectedStyle = "1";
    //当前选择的主题色
    public static String cachedValue = "";

    //接口切换的点击计数
    public static int clickCount = 0;
    //网络异常的重试计数
    public static int retryCount = 0;
}
