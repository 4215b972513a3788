/*
 * Reports whether the application's active network is a connected Wi-Fi network.
 */
package com.solvivo.chaoshimerchants.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solvivo.chaoshimerchants.MyApplication;

/**
 * 网络状态
 */
public class NetworkUtils {

    /**
     * 当前连接的是否是 wifi
     */
    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, a network still connecting, or a mobile or other network type all
        // give false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
