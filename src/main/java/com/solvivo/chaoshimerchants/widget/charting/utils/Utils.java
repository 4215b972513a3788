package com.solvivo.chaoshimerchants.widget.charting.utils;

import android.content.res.Resources;
import android.os.Build;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Small helpers shared by the charts and their markers.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Rounds the number to digitCount decimals (half up), e.g. formatNumber(1234.5f, 0, true) gives
     * "1,235". With separateThousands the whole part is grouped by three with ','.
     */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        StringBuilder pattern = new StringBuilder(separateThousands ? "#,##0" : "0");
        if (digitCount > 0) {
            pattern.append('.');
            for (int i = 0; i < digitCount; i++) {
                pattern.append('0');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Adding 0 turns -0 into 0, so no "-0" is shown.
        return format.format(number + 0f);
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Sizes in the chart API are given in dp; this turns them into pixels of the screen.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
