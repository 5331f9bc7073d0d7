package com.aliyun.common.utils;

/**
 * Stand-in for the short-video SDK's string helpers.
 */
public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
