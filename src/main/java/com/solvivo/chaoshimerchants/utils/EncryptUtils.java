/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest as 32 uppercase hex
 * characters through the HEX lookup table.
 */
package com.solvivo.chaoshimerchants.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密
 */
public class EncryptUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * 字符串（UTF-8）的 MD5，32 位大写十六进制
     */
    public static String encryptMD5ToString(String data) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        char[] out = new char[digest.length * 2];
        for (int i = 0; i < digest.length; i++) {
            // A byte such as 0xAB is negative in Java; >> 4 keeps the sign bits, and & 0x0F leaves
            // 0xA, so the pair written is 'A' then 'B'.
            out[i * 2] = HEX[(digest[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[digest[i] & 0x0F];
        }
        return new String(out);
    }
}
