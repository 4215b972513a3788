// Stand-in for the Getui push SDK (com.igexin.sdk), written from the app's calls. The push cloud is not rebuilt:
// a test or a start run hands messages in with deliver(...).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

/**
 * Push client of this device: it holds the device's client id and starts the app's {@link GTIntentService}
 * (the one declared in the manifest) with each event.
 */
public class PushManager {

    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private String mClientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the push client: the receiver service gets the client id (made once, kept for the process). */
    public synchronized void initialize(Context context) {
        if (mClientId == null) {
            mClientId = UUID.randomUUID().toString().replace("-", "");
        }
        Intent intent = serviceIntent(context, GTIntentService.ACTION_CLIENT_ID);
        if (intent != null) {
            context.startService(intent);
        }
    }

    /** Receipt for a pass-through message; with no push cloud behind it, it is logged. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.d(TAG, "feedback task=" + taskId + " message=" + messageId + " action=" + actionId);
        return true;
    }

    /**
     * Hands a pass-through message with this payload to the app: starts its receiver service with it, where
     * onReceiveMessageData runs. Returns the intent the service was started with (null when the client is not
     * initialized or no receiver is declared).
     */
    public synchronized Intent deliver(Context context, byte[] payload) {
        if (mClientId == null) {
            return null;
        }
        Intent intent = serviceIntent(context, GTIntentService.ACTION_MESSAGE_DATA);
        if (intent == null) {
            return null;
        }
        intent.putExtra(GTIntentService.EXTRA_APPID, appId(context));
        intent.putExtra(GTIntentService.EXTRA_TASK_ID, UUID.randomUUID().toString().replace("-", ""));
        intent.putExtra(GTIntentService.EXTRA_MESSAGE_ID, UUID.randomUUID().toString().replace("-", ""));
        intent.putExtra(GTIntentService.EXTRA_PAYLOAD, payload);
        intent.putExtra(GTIntentService.EXTRA_PKG_NAME, context.getPackageName());
        context.startService(intent);
        return intent;
    }

    private Intent serviceIntent(Context context, String action) {
        Class<? extends GTIntentService> service = declaredService(context);
        if (service == null) {
            Log.w(TAG, "no GTIntentService declared");
            return null;
        }
        return new Intent(context, service).setAction(action).putExtra(GTIntentService.EXTRA_CLIENT_ID, mClientId);
    }

    /** The GTIntentService subclass among the services of the app's manifest. */
    private static Class<? extends GTIntentService> declaredService(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services == null) {
                return null;
            }
            for (ServiceInfo info : services) {
                Class<?> c = Class.forName(info.name, false, context.getClassLoader());
                if (GTIntentService.class.isAssignableFrom(c)) {
                    return c.asSubclass(GTIntentService.class);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            Log.w(TAG, e);
        }
        return null;
    }

    /** The push app id from the manifest's meta-data PUSH_APPID. */
    private static String appId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? null : meta.getString("PUSH_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
