/*
 * Converts dp and sp values to pixels with the display metrics of the given context.
 */
package com.solvivo.chaoshimerchants.utils;

import android.content.Context;

/**
 * dp、sp 转 px
 */
public class SizeUtils {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values: 10dp at density 2.75 gives 27.5 +
        // 0.5, so 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font size setting, so sp results grow with it.
        return (int) (spValue * fontScale + 0.5f);
    }
}
