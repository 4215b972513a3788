/*
 * Vibrates the device once for the given milliseconds and does nothing when no vibrator service is
 * available; the VIBRATE permission is required.
 */
package com.solvivo.chaoshimerchants.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动
 */
public class RxVibrateTool {

    /**
     * 震动一次，millis 毫秒
     */
    public static void vibrateOnce(Context context, int millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(millis);
        }
    }
}
