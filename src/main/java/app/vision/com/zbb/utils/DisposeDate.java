/*
 * Cuts a date string to its first ten characters; null or strings of ten characters or fewer come
 * back unchanged.
 */
package app.vision.com.zbb.utils;

public class DisposeDate {

    public static String getDate(String date) {
        if ((date != null) && (date.length() > 10)) {
            StringBuffer sb = new StringBuffer(date);
           return sb.substring(0, 10);
        }
        return date;
    }
}
