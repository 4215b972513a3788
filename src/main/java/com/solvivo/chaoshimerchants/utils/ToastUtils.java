/*
 * Shows short or long toasts through the application context, so callers need no activity; calls
 * must come from a thread with a Looper, normally the main thread.
 */
package com.solvivo.chaoshimerchants.utils;

import android.widget.Toast;

import com.solvivo.chaoshimerchants.MyApplication;

/**
 * 用应用 Context 弹出 Toast
 */
public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
