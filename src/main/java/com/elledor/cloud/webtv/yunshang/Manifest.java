/*
 * Holds push-message permission names as constants, each prefixed with the application id so that
 * they are unique to this app.
 */
package com.elledor.cloud.webtv.yunshang;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE_PERMISSION = "com.ixnevex.cloud.webtv.haiyang.permission.MIPUSH_RECEIVE";
    public static final String C2D_MESSAGE_PERMISSION = "com.ixnevex.cloud.webtv.haiyang.permission.C2D_MESSAGE";
    public static final String PUSH_MESSAGE_PERMISSION = "com.ixnevex.cloud.webtv.haiyang.push.permission.MESSAGE";
  }
}
