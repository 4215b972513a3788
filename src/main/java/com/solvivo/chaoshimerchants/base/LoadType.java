/*
 * Four int codes for refresh or load-more outcomes, each either success or error.
 */
package com.solvivo.chaoshimerchants.base;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadType {

    /**
     * 加载类型
     */
    public static final int TYPE_REFRESH_SUCCESS = 0x01;
    public static final int TYPE_REFRESH_ERROR = 0x02;
    public static final int TYPE_LOAD_MORE_SUCCESS = 0x03;
    public static final int TYPE_LOAD_MORE_ERROR = 0x04;
    @IntDef({TYPE_REFRESH_SUCCESS, TYPE_REFRESH_ERROR, TYPE_LOAD_MORE_SUCCESS, TYPE_LOAD_MORE_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface checker {}
}
