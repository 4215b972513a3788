/*
 * Static helpers that turn a "yyyy-MM-dd" date into a millisecond timestamp string and mask the
 * middle of an 11-character phone number; they keep no state.
 */
package com.solvivo.chaoshimerchants.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期、手机号的显示与转换
 */
public class AppUtils {

    /**
     * "yyyy-MM-dd" 转成毫秒时间戳字符串；格式不对时返回 null
     */
    public static String dataOne(String time) {
        // A new formatter per call, since SimpleDateFormat instances must not be shared between
        // threads; parsing uses the device's default time zone, so a date maps to its local
        // midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            return String.valueOf(sdf.parse(time).getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 11 位手机号隐藏中间 4 位，如 138****5678；其余原样，null 为 ""
     */
    public static String settingphone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        // "13812345678" gives "138" + "****" + "5678" (from index 7); any 11 characters are
        // masked, digits or not.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
