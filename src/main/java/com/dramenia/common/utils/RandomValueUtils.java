/*
 * Produces random digit strings of a given length, leading zeros included, via commons-lang3.
 */
package com.dramenia.common.utils;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * 随机值工具
 */
public class RandomValueUtils {

    /**
     * n 位随机数字
     */
    public static String getRandom(int n) {
        return RandomStringUtils.randomNumeric(n);
    }
}
