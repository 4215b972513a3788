/*
 * Wraps URLEncoder with UTF-8 form encoding, so a space becomes "+" rather than "%20".
 */
package com.solvivo.chaoshimerchants.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 编码
 */
public class EncodeUtils {

    /**
     * 按 UTF-8 做 URL 编码
     */
    public static String urlEncode(String input) {
        try {
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not reached in practice.
            throw new IllegalStateException(e);
        }
    }
}
