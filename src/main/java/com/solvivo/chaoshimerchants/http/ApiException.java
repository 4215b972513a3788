/*
 * Checked exception that pairs a string error code with user-facing text, which is kept as the
 * exception message.
 */
package com.solvivo.chaoshimerchants.http;

/**
 * 接口或网络错误。code为接口返回的code（如"52"：状态已变化），或ErrorHandler中的本地错误码；
 * message是给用户看的提示。
 */
public class ApiException extends Exception {

    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
