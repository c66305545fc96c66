/*
 * Formats the current time or a seconds timestamp with a given pattern, parses date strings back
 * to seconds, and splits out the current year and a two-digit month. Every method builds its own
 * SimpleDateFormat, so no formatter is shared between calls or threads.
 */
package com.unicom.basetool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具
 */
public class DateTimeUtils {

    /**
     * This is the pattern used when getNow is called without one.
     */
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前年、月（月份两位，如 "05"）
     */
    public static class YearMonthDayHourMinute {
        private final String year;
        private final String month;

        public YearMonthDayHourMinute(String year, String month) {
            this.year = year;
            this.month = month;
        }

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getNow() {
        return getNow(DEFAULT_PATTERN);
    }

    /**
     * 按指定格式返回当前时间
     */
    public static String getNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * 把秒级时间戳按指定格式格式化
     */
    public static String formatDataBySecond(String pattern, long seconds) {
        // The seconds are multiplied by 1000 because Date takes milliseconds. The multiplication
        // is done as a long, so large second values do not overflow an int.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * 把日期字符串按指定格式解析为秒级时间戳，解析失败返回 0
     */
    public static long date2TimeStampBySecond(String date, String pattern) {
        // A null input, a parse failure and the epoch itself all return 0, so callers cannot tell
        // them apart.
        if (date == null || pattern == null) {
            return 0;
        }
        try {
            // Integer division drops the milliseconds, so a time parsed as 1500 ms yields 1
            // second.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime() / 1000L;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取当前的年、月
     */
    public static YearMonthDayHourMinute getCurYearMonthDayHourMinute() {
        Calendar c = Calendar.getInstance();
        String year = String.valueOf(c.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so January (0) becomes 1 and is padded to "01".
        String month = String.format(Locale.US, "%02d", c.get(Calendar.MONTH) + 1);
        return new YearMonthDayHourMinute(year, month);
    }
}
