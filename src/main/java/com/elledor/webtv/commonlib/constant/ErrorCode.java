/*
 * Integer constants from 200 to 222, each named after its own value, so code200 is 200 and code222
 * is 222. The sequence jumps from 202 straight to 205. Being compile-time constants, they can
 * serve as case labels in a switch.
 */
package com.elledor.webtv.commonlib.constant;

public class ErrorCode {
    public static final int code200 = 200;
    public static final int code201 = 201;
    public static final int code202 = 202;
    public static final int code205 = 205;
    public static final int code206 = 206;
    public static final int code207 = 207;
    public static final int code208 = 208;
    public static final int code209 = 209;
    public static final int code210 = 210;
    public static final int code211 = 211;
    public static final int code212 = 212;
    public static final int code213 = 213;
    public static final int code214 = 214;
    public static final int code215 = 215;
    public static final int code216 = 216;
    public static final int code217 = 217;
    public static final int code218 = 218;
    public static final int code219 = 219;
    public static final int code220 = 220;
    public static final int code221 = 221;
    public static final int code222 = 222;

}
