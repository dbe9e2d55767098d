/*
 * Date helpers: fractional day differences and pattern formatting through commons-lang3.
 */
package com.dramenia.common.utils;

import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * 日期工具
 */
public class DateUtils {

    private static final double MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

    /**
     * 两个时间相差的天数（end - start），含小数
     */
    public static Double getDays(Date end, Date start) {
        // Example: an end 36 hours after start gives 1.5; an earlier end gives a negative value.
        return (end.getTime() - start.getTime()) / MILLIS_PER_DAY;
    }

    public static String formatDate(Date date, String pattern) {
        return DateFormatUtils.format(date, pattern);
    }
}
