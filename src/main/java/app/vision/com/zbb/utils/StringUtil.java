package app.vision.com.zbb.utils;

import android.widget.TextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class StringUtil {

    /**
     * null, empty or only blanks.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The value, or "" for null.
     */
    public static Object isNull(Object value) {
        return value == null ? "" : value;
    }

    public static boolean isNotMobileNO(String mobile) {
        return !CheckMobileUtils.isPhoneNumber(mobile);
    }

    /**
     * Shows prefix + value, or prefix + defaultText when the value is empty.
     */
    public static void setText(TextView view, String value, String defaultText, String prefix) {
        view.setText(prefix + (isEmpty(value) ? defaultText : value));
    }

    /**
     * The character with the given code.
     */
    public static String asciiToString(int value) {
        return String.valueOf((char) value);
    }

    /**
     * How many times sub occurs in text.
     */
    public static int countStr(String text, String sub) {
        int count = 0;
        for (int i = text.indexOf(sub); i >= 0; i = text.indexOf(sub, i + sub.length())) {
            count++;
        }
        return count;
    }

    /**
     * Thousands grouped with commas: 1234567.5 gives "1,234,567.50" with twoDecimals, else
     * "1,234,567.5" (up to two decimals, half up).
     */
    public static String formatPrice(double price, boolean twoDecimals) {
        DecimalFormat format = new DecimalFormat(twoDecimals ? "#,##0.00" : "#,##0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(price);
    }
}
