/*
 * Builds the dialog shown once a new APK has downloaded. Its buttons report the choice to the
 * update library through sendToInstall and sendUserCancel, and update.isForced() decides whether
 * the user may decline.
 */
package com.solvivo.chaoshimerchants.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * 新版本下载完成的弹窗：立即安装 / 以后再说；强制更新时只能安装，弹窗不能关闭
 */
public class InstallNotifier extends org.lzh.framework.updatepluginlib.base.InstallNotifier {

    @Override
    public Dialog create(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("新版本已下载完成")
                .setMessage("是否立即安装新版本？")
                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendToInstall();
                    }
                });
        // A forced update gets no decline button and ignores the back key.
        if (update.isForced()) {
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sendUserCancel();
                }
            });
        }
        AlertDialog dialog = builder.create();
        // Touching outside closes only a non-forced dialog.
        dialog.setCanceledOnTouchOutside(!update.isForced());
        return dialog;
    }
}
