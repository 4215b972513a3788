/*
 * Parses a JSON string into an instance of the given class with a new Gson each call.
 */
package com.solvivo.chaoshimerchants.utils;

import com.google.gson.Gson;

/**
 * JSON 解析
 */
public class GsonUtil {

    public static <T> T getBean(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
