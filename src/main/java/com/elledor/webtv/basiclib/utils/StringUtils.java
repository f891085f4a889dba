package com.elledor.webtv.basiclib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String checks and formatting shared by the screens.
 */
public class StringUtils {
    /**
     * Group 1 is the quoted src value. Whitespace must come right before src, so data-src does not
     * match; unquoted values are skipped.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE);

    /** Null, "" or "null" (what a missing value gives after + ""). */
    public static boolean isEmpty(String str) {
        // The literal text "null" counts as empty too.
        return str == null || str.length() == 0 || "null".equals(str);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isNotBlank(String str) {
        // Unlike isEmpty, whitespace alone counts as blank and "null" counts as present.
        return str != null && str.trim().length() > 0;
    }

    /** A count for display: 12345 gives "1.2万", numbers below 10000 and other text stay as they are. */
    public static String formatCount(String count) {
        try {
            // A null count throws inside the try and is returned as null; text that is not a whole
            // number comes back unchanged.
            long n = Long.parseLong(count.trim());
            if (n < 10000) {
                return String.valueOf(n);
            }
            // Truncates to one decimal: 19999 gives "1.9万". stripTrailingZeros turns 10000 into
            // "1", and toPlainString keeps 100000 as "10" instead of "1E+1".
            return new BigDecimal(n).divide(new BigDecimal(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
        } catch (RuntimeException e) {
            return count;
        }
    }

    /** Seconds as "mm:ss", e.g. 75 gives "01:15". */
    public static String formatSeconds(int seconds) {
        // Minutes are not capped: 3600 gives "60:00". Locale.US keeps ASCII digits.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to nearest: 10 dp at density 2.75
        // gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The src of every img tag in the HTML, in order. */
    public static String[] getImageUrls(String html) {
        List<String> urls = new ArrayList<>();
        if (html != null) {
            Matcher m = IMG_SRC.matcher(html);
            while (m.find()) {
                // Values come back raw, with duplicates and HTML entities left as written.
                urls.add(m.group(1));
            }
        }
        return urls.toArray(new String[0]);
    }

    /** A mainland mobile number: 11 digits starting 13-19. */
    public static boolean isMobileNumber(String str) {
        // matches needs the whole string, so spaces or a country prefix fail.
        return str != null && str.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String str) {
        // The domain part needs at least one dot.
        return str != null && str.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** An 18-character ID number with a valid check digit, or an old 15-digit one. */
    public static boolean isIdCard(String str) {
        if (str == null) {
            return false;
        }
        // Old 15-digit numbers pass with no check-digit test.
        if (str.matches("\\d{15}")) {
            return true;
        }
        if (!str.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex above ensures these 17 characters are digits, so subtracting '0' gives
            // their values.
            sum += (str.charAt(i) - '0') * weights[i];
        }
        // The remainder indexes the check-character string: remainder 2 needs X. A lowercase x is
        // accepted.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(str.charAt(17));
    }

    /** A name of Chinese characters (with an optional middle dot) or letters and spaces. */
    public static boolean isLegalName(String str) {
        // Scripts cannot be mixed; Latin names take single spaces between words only.
        return str != null && (str.matches("[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*") || str.matches("[A-Za-z]+( [A-Za-z]+)*"));
    }

    /** Text that may hold HTML markup or entities, as plain text. */
    public static String toDisplayText(String str) {
        if (str == null) {
            return "";
        }
        // trim drops the line breaks that block tags such as p leave at the end.
        return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /** Whether the device can run the newer shooting screen (camera2, Android 5.0 and later). */
    public static boolean isNewShooterSupported() {
        // Only the OS version is checked, not the camera hardware.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** Puts the drawable on one side of the text: index 0 left, 1 top, 2 right, 3 bottom. */
    public static void modifyTextViewDrawable(TextView v, Drawable drawable, int index) {
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        if (index == 0) {
            v.setCompoundDrawables(drawable, null, null, null);
        } else if (index == 1) {
            v.setCompoundDrawables(null, drawable, null, null);
        } else if (index == 2) {
            v.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Any index other than 0 to 2 means bottom. Each call clears the other three sides.
            v.setCompoundDrawables(null, null, null, drawable);
        }
    }
}
