/*
 * Handles an app launch from a push notification by rewriting the intent the launcher screen is
 * about to start, so the notification's page opens on top of the main page; also checks whether
 * the app process is in the foreground.
 */
package com.solvivo.chaoshimerchants.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solvivo.chaoshimerchants.comm.Constant;

import java.util.List;

/**
 * 推送通知打开应用的处理
 */
public class ServiceHelper {

    /**
     * 应用在后台时，点击推送通知会启动启动页，并带上 FORM_NOTICE_OPEN=true 和
     * FORM_NOTICE_OPEN_DATA（通知要打开的页面：CALL_TO_ACTIVITY 为页面类，其余为页面参数，如订单号 dataString）。
     * <p>
     * 启动页把即将打开的首页 intent 交给这里：已登录且通知指定了页面时，先打开首页，
     * 再把 intent 改成通知要打开的页面（带上通知的参数），调用方随后打开它，返回时回到首页。
     * 其他情况 intent 不变。
     */
    public static void startAppMainActivitySetNoticeIntent(Activity activity, Intent intent) {
        Intent launch = activity.getIntent();
        // A launch without the notification flag leaves intent untouched.
        if (launch == null || !launch.getBooleanExtra(Constant.FORM_NOTICE_OPEN, false)) {
            return;
        }
        Intent notice = launch.getParcelableExtra(Constant.FORM_NOTICE_OPEN_DATA);
        // Without a logged-in user id the main page opens as usual and the notification's page is
        // skipped.
        if (notice == null || TextUtils.isEmpty(AccountHelper.getUserId())) {
            return;
        }
        Class<?> target = (Class<?>) notice.getSerializableExtra(Constant.KEY_CALL_TO_ACTIVITY);
        if (target == null) {
            return;
        }
        // A copy is started because intent is changed below; the main page starts first, so the
        // page the caller starts next sits above it.
        activity.startActivity(new Intent(intent));

        intent.setClass(activity, target);
        // replaceExtras drops every extra of the main-page intent and copies the notification's,
        // such as an order number; the class key is then removed so the target page gets only its
        // parameters.
        intent.replaceExtras(notice);
        intent.removeExtra(Constant.KEY_CALL_TO_ACTIVITY);
    }

    /**
     * 应用进程是否在前台
     */
    public static boolean isAppForeground(Application application) {
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process whose name equals the package name is checked; processes with other
            // names are skipped.
            if (info.processName.equals(application.getPackageName())) {
                // Visible or service importance counts as not foreground here.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
