/*
 * Formats and parses dates by pattern in the Chinese locale; each call builds its own
 * SimpleDateFormat, so no formatter is shared between threads.
 */
package com.base.library.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String getCurDateStr(String format) {
        return date2Str(new Date(), format);
    }

    public static Date str2Date(String str, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.CHINA).parse(str);
    }

    public static String date2Str(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }
}
