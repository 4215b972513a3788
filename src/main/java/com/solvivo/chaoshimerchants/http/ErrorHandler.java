/*
 * Converts any Throwable into an ApiException according to its type, choosing a local code and
 * message, and can toast the message before returning it.
 */
package com.solvivo.chaoshimerchants.http;

import com.google.gson.JsonParseException;
import com.solvivo.chaoshimerchants.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把任意异常转换成ApiException，按需Toast提示。
 */
public class ErrorHandler {

    /**
     * 本地错误码，与接口返回的code区分
     */
    public static final String UNKNOWN = "1000";
    public static final String PARSE_ERROR = "1001";
    public static final String NETWORK_ERROR = "1002";
    public static final String HTTP_ERROR = "1003";
    public static final String TIMEOUT_ERROR = "1004";

    public static ApiException handleException(Throwable e, boolean showToast) {
        ApiException ex;
        if (e instanceof ApiException) {
            // An ApiException passes through unchanged, keeping the server's code and message.
            ex = (ApiException) e;
        } else if (e instanceof HttpException) {
            // For example, an HTTP 404 becomes code 1003 with the message 网络错误(404).
            ex = new ApiException(HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException) {
            ex = new ApiException(PARSE_ERROR, "数据解析错误");
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(TIMEOUT_ERROR, "网络连接超时，请稍后重试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException
                || e instanceof NetworkDisconnectException) {
            // These three exception types share one code and one message.
            ex = new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络");
        } else {
            ex = new ApiException(UNKNOWN, "未知错误");
        }
        if (showToast) {
            // Shown before returning, so a caller that also toasts the message would show it
            // twice.
            ToastUtils.showShort(ex.getMessage());
        }
        return ex;
    }
}
