/*
 * Holds one process-wide list of open activities that screens add themselves to and remove
 * themselves from. finishAllActivity loops over a copy and empties the list first, so the loop
 * never runs over a list that changes under it.
 */
package com.solvivo.chaoshimerchants.utils;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的 Activity（BaseActivity 创建时加入、销毁时移除），用于一次关闭全部页面或退出应用。
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getActivityManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有记录的 Activity
     */
    public void finishAllActivity() {
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : all) {
            // An activity that is already finishing is skipped, so finish is not called on it
            // twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：关闭所有页面并结束进程
     */
    public void AppExit() {
        finishAllActivity();
        Process.killProcess(Process.myPid());
    }
}
