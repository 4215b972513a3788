/*
 * Computes how many whole units lie between a "yyyy-MM-dd HH:mm:ss" timestamp string and the
 * current time.
 */
package com.solvivo.chaoshimerchants.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间计算
 */
public class TimeUtils {

    /**
     * time（"yyyy-MM-dd HH:mm:ss"）与现在相距多少个 unit（毫秒数），不分先后，取整
     */
    public static long getTimeSpanByNow(String time, int unit) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long millis;
        try {
            millis = sdf.parse(time).getTime();
        } catch (ParseException e) {
            // Unparsable text becomes an unchecked exception whose message is the text itself.
            throw new IllegalArgumentException(time, e);
        }
        // Integer division truncates: 90 minutes apart with unit 3600000 gives 1; a unit of 0
        // throws ArithmeticException.
        return Math.abs(System.currentTimeMillis() - millis) / unit;
    }
}
