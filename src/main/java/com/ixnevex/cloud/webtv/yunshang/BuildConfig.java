package com.ixnevex.cloud.webtv.yunshang;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixnevex.cloud.webtv.haiyang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "haiyang";
  public static final int VERSION_CODE = 87;
  public static final String VERSION_NAME = "5.2.0";
}
