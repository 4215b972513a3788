/*
 * Keeps the signed-in account as one Gson-serialised LoginBean. login writes it, getUser reads it
 * and parses it again on each call, and clearUserCache deletes it. Callers never get null: an
 * absent or empty entry yields a fresh LoginBean.
 */
package com.solvivo.chaoshimerchants.utils;

import android.widget.TextView;

import com.google.gson.Gson;
import com.solvivo.chaoshimerchants.bean.LoginBean;

/**
 * 登录账号。登录返回的 LoginBean 以 JSON 存在 SharedPreferences "_preferences_user" 的 "login_user" 下。
 */
public class AccountHelper {

    private static final String SP_NAME = "_preferences_user";
    private static final String KEY_USER = "login_user";

    /**
     * 保存登录信息
     */
    public static void login(LoginBean loginBean) {
        SPUtils.getInstance(SP_NAME).put(KEY_USER, new Gson().toJson(loginBean));
    }

    /**
     * 当前登录的账号；未登录时返回一个空的 LoginBean（各字段为 ""）
     */
    public static LoginBean getUser() {
        LoginBean user = stored();
        // Because nothing is cached in memory, a read right after login or clearUserCache already
        // reflects the change.
        return user == null ? new LoginBean() : user;
    }

    private static LoginBean stored() {
        String json = SPUtils.getInstance(SP_NAME).getString(KEY_USER);
        if (StringUtils.isEmptyOrNull(json)) {
            return null;
        }
        return new Gson().fromJson(json, LoginBean.class);
    }

    /**
     * 未登录时返回 ""
     */
    public static String getUserId() {
        return getUser().getUserId();
    }

    /**
     * 未登录时返回 ""
     */
    public static String getToken() {
        return getUser().getToken();
    }

    /**
     * 清除本地的登录信息
     */
    public static void clearUserCache() {
        SPUtils.getInstance(SP_NAME).remove(KEY_USER);
    }

    /**
     * 退出登录：清除本地登录信息，再在界面线程上执行 callback
     */
    public static void logout(TextView view, Runnable callback) {
        clearUserCache();
        // The callback goes on the view's message queue, so it runs on the UI thread after the
        // current work and after the stored login is already gone.
        view.post(callback);
    }
}
