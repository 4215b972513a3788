/*
 * Shows download progress for a new version in one status-bar notification. create connects the
 * library's download callbacks to a ProgressNotification, and DownloadService drives the same
 * class directly. Both post under one fixed id, so each post replaces the one before.
 */
package com.solvivo.chaoshimerchants.update;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.solvivo.chaoshimerchants.R;

import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/**
 * 下载新版本时在通知栏显示进度
 */
public class NotificationDownloadCreator extends DownloadNotifier {

    @Override
    public DownloadCallback create(Update update, Activity activity) {
        final ProgressNotification notification = new ProgressNotification(activity, update.getVersionName());
        return new DownloadCallback() {
            @Override
            public void onDownloadStart() {
                notification.start();
            }

            @Override
            public void onDownloadProgress(long current, long total) {
                notification.progress(current, total);
            }

            @Override
            public void onDownloadComplete(File file) {
                // 安装由下载完成后的弹窗询问
                notification.complete();
            }

            @Override
            public void onDownloadError(Throwable t) {
                notification.error();
            }
        };
    }

    /**
     * 通知栏里的下载进度，DownloadService 也用它
     */
    static class ProgressNotification {
        private static final String CHANNEL_ID = "update";
        /**
         * A fixed id, so each notify replaces the current notification and cancel removes it.
         */
        private static final int NOTIFICATION_ID = 0x5550;

        private final NotificationManager manager;
        private final NotificationCompat.Builder builder;
        /**
         * -2 matches no real value (percentages run 0 to 100 and -1 means the length is unknown),
         * so the first progress call always posts.
         */
        private int lastPercent = -2;

        ProgressNotification(Context context, String versionName) {
            Context app = context.getApplicationContext();
            manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels are required from Android 8.0 (API 26) on. Low importance posts without
            // sound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新",
                        NotificationManager.IMPORTANCE_LOW));
            }
            builder = new NotificationCompat.Builder(app, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_small_notify)
                    .setContentTitle(versionName == null ? "新版本下载" : "新版本下载 v" + versionName)
                    .setOnlyAlertOnce(true);
        }

        void start() {
            // Until byte counts arrive the bar runs indeterminate, and ongoing stops the user from
            // swiping it away.
            builder.setContentText("正在下载...").setOngoing(true).setProgress(100, 0, true);
            manager.notify(NOTIFICATION_ID, builder.build());
        }

        /** total 小于等于 0 时长度未知，只显示滚动的进度条 */
        void progress(long current, long total) {
            // For example, 3,500,000 of 10,000,000 bytes gives 35. The multiply is done in long,
            // so large files don't overflow. An unknown total gives -1.
            int percent = total > 0 ? (int) (current * 100 / total) : -1;
            // Skipping unchanged percentages keeps a download to at most about 101 posts, rather
            // than one post per chunk read.
            if (percent == lastPercent) {
                return;
            }
            lastPercent = percent;
            builder.setContentText(percent >= 0 ? "正在下载 " + percent + "%" : "正在下载...")
                    .setProgress(100, Math.max(percent, 0), percent < 0);
            manager.notify(NOTIFICATION_ID, builder.build());
        }

        void complete() {
            // On success the notification is simply removed, and the install dialog takes over.
            manager.cancel(NOTIFICATION_ID);
        }

        void error() {
            // Replaces the bar with a failure text and makes the notification dismissable.
            builder.setContentText("下载失败，请稍后重试").setOngoing(false).setProgress(0, 0, false)
                    .setAutoCancel(true);
            manager.notify(NOTIFICATION_ID, builder.build());
        }
    }
}
