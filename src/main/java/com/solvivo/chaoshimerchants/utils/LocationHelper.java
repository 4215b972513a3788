/*
 * Returns a city code taken from the startup configuration saved by InitHelper rather than from
 * the device location.
 */
package com.solvivo.chaoshimerchants.utils;

import com.solvivo.chaoshimerchants.bean.SplashBean;

/**
 * 当前城市。应用不做定位，取初始化配置里的第一个城市编码。
 */
public class LocationHelper {

    /**
     * 没有初始化配置或配置里没有城市时返回 ""
     */
    public static String getCityId() {
        SplashBean init = InitHelper.getInitData();
        if (init == null || init.getCityCodeArray() == null || init.getCityCodeArray().length == 0) {
            return "";
        }
        // Only the first code is used; any later entries are ignored.
        return init.getCityCodeArray()[0];
    }
}
