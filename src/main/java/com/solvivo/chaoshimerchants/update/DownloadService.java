/*
 * Downloads a new APK for a manual update and then offers it for install. startService passes the
 * URL. onStartCommand claims the static isDownload flag and runs the download on its own thread
 * while a ProgressNotification tracks it, then posts toInstall back to the main thread. toInstall
 * reuses the install dialog configured for the update check and rebuilds the Update from values
 * kept in SharedPreferences.
 */
package com.solvivo.chaoshimerchants.update;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.solvivo.chaoshimerchants.utils.Logger;
import com.solvivo.chaoshimerchants.utils.SPUtils;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.ActivityManager;
import org.lzh.framework.updatepluginlib.util.UpdateInstaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * “我的”页面手动更新：在后台下载新版本安装包（通知栏显示进度），下载完成后交给安装弹窗
 */
public class DownloadService extends Service {

    private static final String EXTRA_URL = "url";

    /** 正在下载时为 true，避免重复下载 */
    public static volatile boolean isDownload = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void startService(Context context, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(EXTRA_URL, url);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A start that arrives while a download is running is dropped, and a null intent is
        // ignored.
        if (isDownload || intent == null) {
            return START_NOT_STICKY;
        }
        // Set on the main thread before the worker starts, so a start that arrives right after
        // already sees it.
        isDownload = true;
        final String url = intent.getStringExtra(EXTRA_URL);
        final NotificationDownloadCreator.ProgressNotification notification =
                new NotificationDownloadCreator.ProgressNotification(this, null);
        notification.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File apk = download(url, notification);
                    notification.complete();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            toInstall(apk);
                        }
                    });
                } catch (Exception e) {
                    Logger.e("下载新版本失败: " + e);
                    // On failure the notification shows an error the user can dismiss, and no
                    // install is offered.
                    notification.error();
                } finally {
                    // Cleared in finally so a later start can download again after success or
                    // failure. stopSelf(startId) stops the service only if no newer start has come
                    // in.
                    isDownload = false;
                    stopSelf(startId);
                }
            }
        }, "app-download").start();
        return START_NOT_STICKY;
    }

    /**
     * 交给检查更新时配置的安装弹窗（立即安装 / 以后再说，强制更新时不能跳过）；没有界面在前台时直接打开安装界面
     */
    private void toInstall(File apk) {
        UpdateConfig config = UpdateConfig.getConfig();
        Activity top = ActivityManager.get().topActivity();
        // With no install notifier configured, or no activity in front to host a dialog, the
        // system installer opens directly.
        if (config.getInstallNotifier() == null || top == null) {
            UpdateInstaller.install(this, apk);
            return;
        }
        SPUtils sp = SPUtils.getInstance("_preferences_init");
        Update update = new Update();
        update.setVersionName(sp.getString("sp_needs_version"));
        update.setUpdateUrl(sp.getString("sp_update_url"));
        // "2" marks a forced update, which makes the dialog uncancelable and removes its later
        // button.
        update.setForced("2".equals(sp.getString("sp_needs_update")));
        // attach hands over the builder, the update and the file first; create then reads
        // update.isForced() while it builds the dialog.
        config.getInstallNotifier().attach(UpdateBuilder.create(config), update, apk);
        config.getInstallNotifier().create(top).show();
    }

    /** 下载到缓存目录的 update 文件夹，先写临时文件，完整后再改名 */
    private File download(String url, NotificationDownloadCreator.ProgressNotification notification)
            throws IOException {
        File dir = UpdateInstaller.updateDir(this);
        // The file name is the last URL path segment, for example "download/app-1.2.apk" gives
        // "app-1.2.apk". A segment that doesn't end in ".apk", such as one with a query string or
        // an empty one, falls back to "update.apk".
        String name = url.substring(url.lastIndexOf('/') + 1);
        File apk = new File(dir, name.endsWith(".apk") ? name : "update.apk");
        // Bytes go to the ".part" file, so an interrupted download is never left under the final
        // APK name.
        File part = new File(apk.getPath() + ".part");
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    notification.progress(done, total);
                }
            }
        }
        // renameTo reports failure by returning false rather than by throwing, so that case is
        // turned into an IOException here.
        if (!part.renameTo(apk)) {
            throw new IOException("无法保存 " + apk);
        }
        return apk;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
