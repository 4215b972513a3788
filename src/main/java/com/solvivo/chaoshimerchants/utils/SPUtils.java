/*
 * Names a SharedPreferences file and reads or writes String and int values in it; getInstance
 * builds a new object each call, and every operation looks the file up through the application
 * context, so an instance holds nothing but the name.
 */
package com.solvivo.chaoshimerchants.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvivo.chaoshimerchants.MyApplication;

/**
 * SharedPreferences 读写。每次操作都从应用 Context 取同名的 SharedPreferences。
 */
public class SPUtils {

    private final String name;

    private SPUtils(String name) {
        this.name = name;
    }

    public static SPUtils getInstance(String spName) {
        return new SPUtils(spName);
    }

    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, while the new value is visible to the next read
        // at once.
        sp().edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回 ""
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        // Reading a key that was stored as another type throws ClassCastException.
        return sp().getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
