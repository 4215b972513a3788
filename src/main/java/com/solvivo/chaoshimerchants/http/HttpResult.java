/*
 * Holds the parsed response envelope. It has no setters, so only reflective deserialization such
 * as Gson's fills code, msg and data, and the getters only read them back.
 */
package com.solvivo.chaoshimerchants.http;

/**
 * 接口返回的统一外层：{"code":"0","msg":"...","data":...}。code为"0"表示成功，
 * 其他code时msg是给用户看的提示。
 */
public class HttpResult<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
