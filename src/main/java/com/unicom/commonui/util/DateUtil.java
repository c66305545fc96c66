/*
 * Formats the current time with the given pattern in the default locale, the same way
 * DateTimeUtils.getNow(String) does.
 */
package com.unicom.commonui.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 按格式取当前时间，如 yyyy-MM-dd HH:mm:ss
     */
    public static String GetNowDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
