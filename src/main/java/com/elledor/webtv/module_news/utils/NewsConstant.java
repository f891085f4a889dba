/*
 * Holds one static coin progress counter, starting at zero, for the whole process.
 */
package com.elledor.webtv.module_news.utils;

public class NewsConstant {
    public static int coinProgress = 0;
}
