/*
 * Holds the app's two permission names as string constants, each prefixed with the application id.
 */
package com.ixnevex.cloud.webtv.yunshang;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.ixnevex.cloud.webtv.haiyang.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.ixnevex.cloud.webtv.haiyang.permission.MIPUSH_RECEIVE";
  }
}
