package app.vision.com.zbb.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money as text for display and for requests (no grouping commas, so the text parses back).
 */
public class PriceNumberFormatUtils {

    /**
     * A price (a number, or text such as "12.5") rounded half up to cents. With twoDecimals, always
     * two places (1799 gives "1799.00"); without, trailing zeros go (1799.00 gives "1799", 12.50
     * gives "12.5"). A quotient that is no number (0 coupons worth 0 in all) shows as 0.
     */
    public static String getPrice2(Object price, boolean twoDecimals) {
        if (price instanceof Double && !Double.isFinite((Double) price)) {
            price = 0;
        }
        BigDecimal value = new BigDecimal(String.valueOf(price)).setScale(2, RoundingMode.HALF_UP);
        if (twoDecimals) {
            return value.toPlainString();
        }
        value = value.stripTrailingZeros();
        return (value.scale() < 0 ? value.setScale(0) : value).toPlainString();
    }

    /**
     * Rounded half up to a whole number: 5.0 gives "5".
     */
    public static String getPriceInt(double price) {
        return BigDecimal.valueOf(price).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The subsidy on a price: price × ratio, at most maxAmount, rounded half up to cents.
     */
    public static double getPriceBt(double price, double ratio, double maxAmount) {
        return BigDecimal.valueOf(Math.min(price * ratio, maxAmount)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
