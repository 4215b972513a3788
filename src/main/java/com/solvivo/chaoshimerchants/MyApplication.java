/*
 * Keeps the application context in a static field, set once in onCreate, so code that holds no
 * Context can still reach one.
 */
package com.solvivo.chaoshimerchants;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口。保存全局 Context，供不持有 Context 的代码使用。
 */
public class MyApplication extends Application {

    private static Context context;
    /**
     * 平台客服电话，由启动页的初始化接口写入
     */
    private static String platformCustomerPhone;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    public static void setPlatformCustomerPhone(String phone) {
        platformCustomerPhone = phone;
    }
}
