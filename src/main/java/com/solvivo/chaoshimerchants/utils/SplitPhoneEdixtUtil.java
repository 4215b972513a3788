/*
 * Masks phone-like digit runs inside arbitrary text.
 */
package com.solvivo.chaoshimerchants.utils;

/**
 * 手机号脱敏
 */
public class SplitPhoneEdixtUtil {

    /**
     * 字符串中的 11 位数字手机号隐藏中间 4 位（138****5678）；其他内容不变，null 为 ""
     */
    public static String hidePhoneNum(String phone) {
        if (phone == null) {
            return "";
        }
        // The lookarounds match only runs of exactly 11 digits: "tel 13812345678" becomes "tel
        // 138****5678", while a 12-digit run is left alone.
        return phone.replaceAll("(?<!\\d)(\\d{3})\\d{4}(\\d{4})(?!\\d)", "$1****$2");
    }
}
