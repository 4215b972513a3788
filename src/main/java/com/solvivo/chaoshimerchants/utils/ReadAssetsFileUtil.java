/*
 * Reads a whole file from the app's assets into one string decoded as UTF-8.
 */
package com.solvivo.chaoshimerchants.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 下的文件
 */
public class ReadAssetsFileUtil {

    /**
     * 以 UTF-8 读出 assets 中 fileName 的全部内容
     */
    public static String getJson(Context context, String fileName) {
        // try-with-resources closes the asset stream even when reading fails.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Decoding only after all bytes are collected keeps multi-byte characters intact even
            // when they span two 4096-byte reads.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing or unreadable file becomes an unchecked exception naming the file.
            throw new IllegalStateException("读取 assets/" + fileName + " 失败", e);
        }
    }
}
