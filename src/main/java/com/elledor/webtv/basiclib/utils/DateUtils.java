package com.elledor.webtv.basiclib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates from the server ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", or epoch
 * milliseconds) formatted for display. Text that is no date comes back unchanged.
 */
public class DateUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** The date, or null when the text is none of the server's forms. */
    public static Date parse(String time) {
        if (time == null) {
            return null;
        }
        String t = time.trim();
        // Twelve or more digits are read as epoch milliseconds. A 10-digit seconds value falls
        // through and gives null. More than 19 digits overflow a long, and Long.parseLong then
        // throws.
        if (t.matches("\\d{12,}")) {
            return new Date(Long.parseLong(t));
        }
        // Longest form first: parse does not need to consume the whole text, so "yyyy-MM-dd" would
        // also accept a full date-time and drop its time.
        for (String pattern : PATTERNS) {
            try {
                // A new format on each call, since SimpleDateFormat is not thread-safe.
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Strict, so a month 13 or a day 32 fails instead of rolling over.
                format.setLenient(false);
                return format.parse(t);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /** "yyyy-MM-dd". */
    public static String formatDate(String time) {
        return formatDate(time, "yyyy-MM-dd");
    }

    public static String formatDate(String time, String pattern) {
        Date date = parse(time);
        // Unparseable text comes back unchanged, and null becomes "".
        return date == null ? (time == null ? "" : time) : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** "HH:mm". */
    public static String formatTime(String time) {
        return formatDate(time, "HH:mm");
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String formatDateTime(String time) {
        return formatDate(time, "yyyy-MM-dd HH:mm");
    }

    /** "今天" for today, otherwise month and day as "12月|05" (the callers split at "|"). */
    public static String formatCircleDate(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        if (sameDay(date, new Date())) {
            return "今天";
        }
        // Month unpadded, day padded: the fifth of March gives "3月|05".
        return new SimpleDateFormat("M月|dd", Locale.CHINA).format(date);
    }

    public static boolean isSameDay(String time1, String time2) {
        Date d1 = parse(time1);
        Date d2 = parse(time2);
        return d1 != null && d2 != null && sameDay(d1, d2);
    }

    private static boolean sameDay(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        // Year and day of year, both taken in the device's default time zone.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return new SimpleDateFormat(PATTERNS[0], Locale.CHINA).format(new Date());
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Whether now lies between start and end (inclusive); false if either is no date. */
    public static boolean isInPeriod(String start, String end) {
        Date s = parse(start);
        Date e = parse(end);
        long now = System.currentTimeMillis();
        // Both ends are inclusive; a start after the end always gives false.
        return s != null && e != null && now >= s.getTime() && now <= e.getTime();
    }

    /** Milliseconds as "mm:ss", e.g. 75000 gives "01:15". */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        // Milliseconds below a second are dropped, and minutes are not capped: 3600000 gives
        // "60:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Seconds as hours with at most one decimal, e.g. 5400 gives "1.5". */
    public static String toHours(long seconds) {
        // Rounded half up to one decimal, then trailing zeros are stripped: 7200 gives "2", and
        // 3700 (1.03 hours) gives "1".
        return new BigDecimal(seconds).divide(new BigDecimal(3600), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
