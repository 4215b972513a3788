/*
 * Checks passwords against one precompiled pattern.
 */
package com.solvivo.chaoshimerchants.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    /**
     * 6-16 位，不含空白；字母、数字、特殊字符（其余字符）至少 2 种
     */
    private static final Pattern PWD = Pattern.compile(
            "^(?![a-zA-Z]+$)(?![0-9]+$)(?![^a-zA-Z0-9]+$)\\S{6,16}$");

    /**
     * 密码是否符合规则：6-16 位数，字母、数字、特殊字符至少 2 种组合
     */
    public static boolean isPwdCanUser(String pwd) {
        // null gives false; "abc123" passes with letters and digits, while "abcdef" and "123456"
        // fail on a single kind.
        return pwd != null && PWD.matcher(pwd).matches();
    }
}
