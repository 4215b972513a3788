/*
 * Stores the startup configuration as Gson JSON in the "_preferences_init" preferences file and
 * reads it back; getInitData returns null until init has run, and each init overwrites the
 * previous value.
 */
package com.solvivo.chaoshimerchants.utils;

import com.google.gson.Gson;
import com.solvivo.chaoshimerchants.bean.SplashBean;

/**
 * 启动初始化接口返回的配置（城市编码、启动页、分享信息），以 JSON 存在 "_preferences_init" 的 "sp_init_data" 下
 */
public class InitHelper {

    static final String KEY_INIT_DATA = "sp_init_data";

    public static void init(SplashBean splashBean) {
        SPUtils.getInstance("_preferences_init").put(KEY_INIT_DATA, new Gson().toJson(splashBean));
    }

    /**
     * 保存的初始化配置；没有时返回 null
     */
    static SplashBean getInitData() {
        String json = SPUtils.getInstance("_preferences_init").getString(KEY_INIT_DATA);
        // A blank or missing value gives null instead of being parsed.
        return StringUtils.isEmptyOrNull(json) ? null : new Gson().fromJson(json, SplashBean.class);
    }
}
