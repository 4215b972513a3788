/*
 * Builds the dialog shown when the check finds a newer version. The title carries the version name
 * when there is one, and the message is the update's content text. The buttons report back to the
 * library through sendDownloadRequest and sendUserCancel.
 */
package com.solvivo.chaoshimerchants.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;

/**
 * 发现新版本的弹窗：立即更新 / 以后再说
 * 强制更新（needsUpdate 为 "2"）时只有“立即更新”，且点返回键、点窗口外都不能关闭
 */
public class UpdateNotifier extends CheckNotifier {

    @Override
    public Dialog create(Activity activity) {
        // A null or empty version name gives the title without a version.
        String title = TextUtils.isEmpty(update.getVersionName())
                ? "发现新版本" : "发现新版本 v" + update.getVersionName();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(update.getUpdateContent())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendDownloadRequest();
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
        // Touching outside dismisses only a non-forced dialog.
        dialog.setCanceledOnTouchOutside(!update.isForced());
        return dialog;
    }
}
