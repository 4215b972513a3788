/*
 * Two null-tolerant emptiness checks that differ only in whether whitespace counts as empty.
 */
package com.solvivo.chaoshimerchants.utils;

/**
 * 字符串判断
 */
public class StringUtils {

    /**
     * null、"" 或只有空白字符
     */
    public static boolean isEmptyOrNull(String str) {
        // trim removes characters up to U+0020, so "  " is empty here but not for isEmpty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * null 或 ""
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
