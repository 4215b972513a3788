/*
 * Keeps at most one loading dialog for the whole app in a static field. showProgress builds a
 * titleless dialog with a transparent background, owned by the activity, and reuses a showing
 * dialog only when it belongs to that same activity; dismissProgress closes it and forgets it.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.solvivo.chaoshimerchants.R;

/**
 * 全局唯一的加载框。showProgress在已有加载框时不再重复弹出；dismissProgress关闭它。
 */
public class MProgressDialog {

    private static Dialog mDialog;

    public static void showProgress(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            // 已在别的页面显示时换到当前页面
            if (mDialog.getOwnerActivity() == activity) {
                return;
            }
            // Clears the other activity's dialog first, so the static field only ever refers to
            // the new one.
            dismissProgress();
        }
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.widget_progress_dialog);
        mDialog.setOwnerActivity(activity);
        // Touches outside do not close it; the back key still can, which leaves mDialog set but no
        // longer showing.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.show();
    }

    public static void dismissProgress() {
        if (mDialog != null) {
            Activity owner = mDialog.getOwnerActivity();
            // Dismiss is skipped when the owner is gone or destroyed, but the field is cleared
            // either way, so no dead activity stays referenced.
            if (mDialog.isShowing() && owner != null && !owner.isDestroyed()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }
}
