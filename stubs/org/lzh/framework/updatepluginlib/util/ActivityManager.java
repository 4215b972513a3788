// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the app's calls.
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * The application and its activity in front, for the update's dialogs: the app hands the library no context,
 * so the process's application is looked up once and its activities followed from then on.
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static ActivityManager sInstance;

    private final Application mApplication;
    private WeakReference<Activity> mTop = new WeakReference<>(null);

    private ActivityManager(Application application) {
        mApplication = application;
    }

    /** The manager of the running application (a new one when the process got a new application object). */
    public static synchronized ActivityManager get() {
        Application app = currentApplication();
        if (sInstance == null || sInstance.mApplication != app) {
            sInstance = new ActivityManager(app);
            app.registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public Application getApplication() {
        return mApplication;
    }

    /** The activity last resumed, while it is alive; null when none is. */
    public Activity topActivity() {
        Activity a = mTop.get();
        return a == null || a.isFinishing() ? null : a;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mTop = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mTop = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mTop.get() == activity) {
            mTop = new WeakReference<>(null);
        }
    }
}
