/*
 * Rationale callback for the runtime permission library: before the request, shows a dialog
 * listing the permissions by readable name, and the button tapped resumes or cancels the request.
 */
package com.solvivo.chaoshimerchants.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 申请权限前的说明：列出需要的权限，用户选择继续再申请，取消则放弃
 */
public class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        List<String> names = Permission.transformText(context, permissions);
        String message = "需要以下权限才能继续：\n" + TextUtils.join("\n", names);
        // setCancelable(false) stops back or an outside tap from closing the dialog, so it closes
        // through one of the buttons, each of which calls execute or cancel.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("继续", (dialog, which) -> executor.execute())
                .setNegativeButton("取消", (dialog, which) -> executor.cancel())
                .show();
    }
}
