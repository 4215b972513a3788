/*
 * Thin wrapper over android.util.Log under one fixed tag; each call is dropped unless the build
 * flag LOG_DEBUG is true.
 */
package com.solvivo.chaoshimerchants.utils;

import android.util.Log;

import com.solvivo.chaoshimerchants.BuildConfig;

/**
 * 日志，只在 BuildConfig.LOG_DEBUG 打开时输出
 */
public class Logger {

    private static final String TAG = "chaoshimerchants";

    public static void e(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
