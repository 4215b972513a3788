// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the app's calls.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.FileChecker;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;
import org.lzh.framework.updatepluginlib.base.UpdateChecker;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.ActivityManager;
import org.lzh.framework.updatepluginlib.util.UpdateInstaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One update task. {@link #check()}: the check worker fetches the config's URL on a background thread; on the
 * main thread the parser reads the answer, the checker says whether it is newer, and the strategy whether to ask
 * (the config's CheckNotifier dialog) or download at once. The download runs on a background thread, reporting to
 * the DownloadNotifier's callback; the file checker then vets the file, and it is installed at once or after the
 * config's InstallNotifier dialog.
 */
public class UpdateBuilder {

    private static final String TAG = "UpdateBuilder";

    private final UpdateConfig config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Class<? extends CheckWorker> checkWorker;
    private UpdateChecker updateChecker;
    private UpdateStrategy updateStrategy;
    private FileChecker fileChecker;
    private DownloadNotifier downloadNotifier;

    private UpdateBuilder(UpdateConfig config) {
        this.config = config;
    }

    public static UpdateBuilder create(UpdateConfig config) {
        return new UpdateBuilder(config);
    }

    public UpdateBuilder setCheckWorker(Class<? extends CheckWorker> checkWorker) {
        this.checkWorker = checkWorker;
        return this;
    }

    public UpdateBuilder setUpdateChecker(UpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
        return this;
    }

    public UpdateBuilder setUpdateStrategy(UpdateStrategy updateStrategy) {
        this.updateStrategy = updateStrategy;
        return this;
    }

    public UpdateBuilder setFileChecker(FileChecker fileChecker) {
        this.fileChecker = fileChecker;
        return this;
    }

    public UpdateBuilder setDownloadNotifier(DownloadNotifier downloadNotifier) {
        this.downloadNotifier = downloadNotifier;
        return this;
    }

    /** Starts the check; callable from any thread. */
    public void check() {
        final ActivityManager activities = ActivityManager.get();
        final String url = config.getUrl();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    CheckWorker worker = checkWorker.newInstance();
                    worker.attach(activities.getApplication());
                    final String response = worker.run(url);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onCheckResponse(response);
                        }
                    });
                } catch (Exception e) {
                    Log.w(TAG, "update check failed: " + url, e);
                }
            }
        }, "update-check").start();
    }

    private void onCheckResponse(String response) {
        Update update;
        try {
            update = config.getUpdateParser().parse(response);
            if (!updateChecker.check(update)) {
                return;
            }
        } catch (Exception e) {
            Log.w(TAG, "update answer not usable", e);
            return;
        }
        if (updateStrategy.isShowUpdateDialog(update)) {
            CheckNotifier notifier = config.getCheckNotifier();
            notifier.attach(this, update);
            show(notifier, null);
        } else {
            download(update);
        }
    }

    /** Shows the notifier's dialog on the activity in front; with none in front, nobody can be asked. */
    private static void show(CheckNotifier check, InstallNotifier install) {
        Activity top = ActivityManager.get().topActivity();
        if (top == null) {
            Log.w(TAG, "no activity in front to ask");
            return;
        }
        Dialog dialog = check != null ? check.create(top) : install.create(top);
        if (dialog != null) {
            dialog.show();
        }
    }

    /** Downloads the update's file (unless the file checker accepts the one already there), then installs. */
    public void download(final Update update) {
        Application app = ActivityManager.get().getApplication();
        final File file = new File(UpdateInstaller.updateDir(app), "update_" + update.getVersionName() + ".apk");
        fileChecker.attach(file);
        if (fileChecker.checkBeforeDownload()) {
            onDownloaded(update, file);
            return;
        }
        final DownloadCallback callback = updateStrategy.isShowDownloadDialog()
                ? downloadNotifier.create(update, ActivityManager.get().topActivity()) : null;
        if (callback != null) {
            callback.onDownloadStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(update.getUpdateUrl(), file, callback);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onDownloadComplete(file);
                            }
                            onDownloaded(update, file);
                        }
                    });
                } catch (final IOException e) {
                    Log.w(TAG, "update download failed", e);
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDownloadError(e);
                            }
                        });
                    }
                }
            }
        }, "update-download").start();
    }

    private void fetch(String url, File file, final DownloadCallback callback) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        File part = new File(file.getPath() + ".part");
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            final long total = conn.getContentLength();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (callback != null && percent != lastPercent) {
                        lastPercent = percent;
                        final long current = done;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDownloadProgress(current, total);
                            }
                        });
                    }
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            conn.disconnect();
        }
    }

    private void onDownloaded(Update update, File file) {
        try {
            fileChecker.checkBeforeInstall();
        } catch (Exception e) {
            Log.w(TAG, "downloaded file refused: " + file, e);
            return;
        }
        if (updateStrategy.isAutoInstall()) {
            install(file);
        } else {
            InstallNotifier notifier = config.getInstallNotifier();
            notifier.attach(this, update, file);
            show(null, notifier);
        }
    }

    /** Hands the file to the system installer. */
    public void install(File file) {
        UpdateInstaller.install(ActivityManager.get().getApplication(), file);
    }

    /** The user put the update off: this task ends here. */
    public void cancel(Update update) {
        Log.d(TAG, "update " + update.getVersionName() + " put off");
    }
}
