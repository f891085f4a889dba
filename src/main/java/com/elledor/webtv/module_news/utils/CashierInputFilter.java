/*
 * Screens each edit to a money field so the text stays a non-negative number with at most two
 * decimal places and no value above Integer.MAX_VALUE. Android calls filter before it applies an
 * edit. Returning "" drops the new characters, while returning the replaced slice of dest leaves
 * the text unchanged.
 */
package com.elledor.webtv.module_news.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额输入 过滤
 */
public class CashierInputFilter implements InputFilter {
    /**
     * int类型最大值
     */
    public static final int MAX_AMOUNT = Integer.MAX_VALUE;
    /**
     * 保留小数位数
     */
    public static final int DECIMAL_DIGITS = 2;
    public static final String DECIMAL_POINT = ".";
    public static final String ZERO = "0";
    /**
     * 数字正则表达式
     */
    public Pattern numberPattern = Pattern.compile("[0-9]*\\.?[0-9]*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //newStr, start, end, oldStr, dstart, dend
        // 新录入的字符
        String newChar = source.toString();
        // 原文本
        String sourceText = dest.toString();

        // 直接删除
        if (TextUtils.isEmpty(newChar)) {
            // Deletions arrive as an empty source and are let through.
            return "";
        }

        Matcher matcher = numberPattern.matcher(source);
        // 有小数
        if (sourceText.contains(DECIMAL_POINT)) {
            // 判断是否是数字、小数点
            if (!matcher.matches()) {
                return "";
            } else {
                // 只允许一个小数点
                if (source.toString().contains(DECIMAL_POINT)) {
                    return "";
                }
                // 小数点位数
                if ((dend - sourceText.indexOf(DECIMAL_POINT)) > DECIMAL_DIGITS) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            // 判断是否是数字、小数点
            if (!matcher.matches()) {
                return "";
            }
            // 不能只输入小数点
            if (DECIMAL_POINT.equals(source.toString()) && TextUtils.isEmpty(sourceText)) {
                return "";
            }
            // 不允许0开头
            if (!DECIMAL_POINT.equals(source.toString()) && ZERO.equals(sourceText)) {
                return "";
            }
        }
        // 限制最大值
        double mValue = Double.parseDouble(sourceText + newChar);
        if (mValue > MAX_AMOUNT) {
            return dest.subSequence(dstart, dend);
        }

        // 返回原文字
        return dest.subSequence(dstart, dend) + newChar;
    }
}
