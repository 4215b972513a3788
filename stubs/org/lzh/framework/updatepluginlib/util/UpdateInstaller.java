// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the app's calls.
package org.lzh.framework.updatepluginlib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/** Opens the system package installer on a downloaded apk of {@link #updateDir}. */
public final class UpdateInstaller {

    static final String APK_TYPE = "application/vnd.android.package-archive";

    private UpdateInstaller() {
    }

    public static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // from Android 7 a file:// uri may not leave the app: share it through UpdateInstallProvider
            uri = new Uri.Builder().scheme("content")
                    .authority(context.getPackageName() + UpdateInstallProvider.AUTHORITY_SUFFIX)
                    .appendPath(apk.getName()).build();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Where update files are kept: the update folder of the app's cache. */
    public static File updateDir(Context context) {
        File dir = new File(context.getCacheDir(), "update");
        dir.mkdirs();
        return dir;
    }
}
