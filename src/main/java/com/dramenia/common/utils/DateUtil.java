package com.dramenia.common.utils;

/**
 * 日期加减（addDays、addMonths、addYears），交由 commons-lang3 实现
 */
public class DateUtil extends org.apache.commons.lang3.time.DateUtils {
}
