package com.dramenia.common.utils;

/**
 * 字符串工具，交由 commons-lang3 实现
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
