/*
 * Shows a fixed-width confirmation box whose title, HTML message, left and right buttons and
 * separator are configured by one of several setters called before show(). The constructor wires
 * defaults: the left button dismisses, and the right one calls the listener field. Each setter
 * touches only some views, and most replace the button handlers with lambdas bound to their
 * listener argument. Settings from an earlier setter call on the same instance therefore carry
 * over to the next. Only setSureOrder dismisses on confirm; in every other case the caller's
 * callback must close the dialog.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AppCompatDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.utils.SizeUtils;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Description:通用Dialog
 */

public class CommonDialog extends AppCompatDialog {

    private View contentView;
    // 自定义一个回调接口来实现让调用者处理被点击的情况
    OnConfirmClickListener listener;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLeft;
    private TextView tvConfirm;
    private View decorateView;

    public CommonDialog(@NonNull Context context) {
        // Theme 0 leaves the choice of theme to AppCompatDialog.
        this(context, 0);
    }

    public CommonDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvContent = contentView.findViewById(R.id.tv_content);
        tvLeft = contentView.findViewById(R.id.tv_left);
        tvConfirm = contentView.findViewById(R.id.tv_right);
        decorateView = contentView.findViewById(R.id.v_separate);

        tvLeft.setOnClickListener(v -> {
            dismiss();
        });
        // Reads the field at tap time, so this default handler works only after setListener,
        // clearTable or setMessage has stored a listener.
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
    }

    /**
     * 确认订单
     * @param title        标题
     * @param msg          弹框内容
     * @param listener     监听
     */
    public void setSureOrder(String title, String msg, final OnConfirmClickListener listener) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(VISIBLE);
        // With setCancelable(false), neither the back key nor an outside touch closes the dialog,
        // so only the buttons can.
        setCancelable(false);
        decorateView.setVisibility(VISIBLE);
        // Unlike the other setters, confirm here runs the callback and then dismisses.
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
            dismiss();
        });
        tvLeft.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setSureOrderKeepOpen(String title, String msg, final OnConfirmClickListener listener) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(VISIBLE);
        decorateView.setVisibility(VISIBLE);
        setCancelable(false);
        // Confirm leaves the dialog open, and the callback decides when to dismiss it.
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
        tvLeft.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setUpDataStatus(String title, String msg, final OnConfirmClickListener listener) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(VISIBLE);
        decorateView.setVisibility(VISIBLE);
        setCancelable(false);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
        tvLeft.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setUpDataStatusStall(String title, String msg, final OnConfirmClickListener listener) {
        // The title is hidden here, although its text is still updated.
        tvTitle.setVisibility(GONE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(VISIBLE);
        decorateView.setVisibility(VISIBLE);
        setCancelable(false);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
        tvLeft.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void ChangePassword(String title, String msg, final OnConfirmClickListener listener) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(VISIBLE);
        // Same two-button setup as above, but with the separator hidden.
        decorateView.setVisibility(GONE);
        setCancelable(false);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
        tvLeft.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void LoginPwd(String title, String msg, final OnConfirmClickListener listener) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        // Only the right button is visible and the dialog can't be cancelled, so the confirm
        // callback is the only way out.
        tvLeft.setVisibility(GONE);
        decorateView.setVisibility(GONE);
        setCancelable(false);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
    }

    /**
     * Both buttons route to the OnExtraClickListener and neither dismisses. The cancelable state
     * is not touched, so it keeps whatever an earlier setter or the default left.
     */
    public void takePhoto(String title, String msg, String rightTxt, String leftTxt, final OnExtraClickListener listener) {
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(VISIBLE);
        decorateView.setVisibility(GONE);
        tvConfirm.setText(rightTxt);
        tvLeft.setText(leftTxt);
        tvLeft.setOnClickListener(v -> {
            listener.cancel();
        });
        tvConfirm.setOnClickListener(v -> {
            listener.confirm();
        });
    }

    public void clearTable(String msg, String rightTxt, String leftTxt, final OnConfirmClickListener listener) {
        // Besides wiring confirm, this stores the listener in the field. The left button keeps
        // whatever handler was installed last, which by default is dismiss.
        this.listener = listener;
        tvTitle.setVisibility(GONE);
        tvContent.setText(Html.fromHtml(msg));
        tvLeft.setVisibility(VISIBLE);
        decorateView.setVisibility(GONE);
        tvConfirm.setText(rightTxt);
        tvLeft.setText(leftTxt);
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
    }

    public void setCancleError(String msg, final OnConfirmClickListener listener) {
        tvTitle.setVisibility(GONE);
        tvContent.setText(Html.fromHtml(msg));
        // With the left button hidden, confirm is the only visible action.
        tvLeft.setVisibility(GONE);
        decorateView.setVisibility(GONE);
        tvConfirm.setText("确定");
        tvConfirm.setOnClickListener(v -> {
            listener.onConfirm();
        });
        tvLeft.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Sets plain text rather than HTML and stores only the field; the right button reaches this
     * listener only while its handler is still the constructor's, which reads the field.
     */
    public void setMessage(String msg, final OnConfirmClickListener listener) {
        this.listener = listener;
        tvContent.setText(msg);
    }

    @Override
    public void show() {
        // Content and window settings are applied after super.show(): the box is 310 dp wide, as
        // tall as its content, and drawn on the bg_common_dialog background.
        super.show();
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 310), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_common_dialog));
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * Description:确定回调
     */
    public interface OnConfirmClickListener {
        void onConfirm();
    }

    /**
     * Description:取消 确定 回调
     */
    public interface OnExtraClickListener {
        void cancel();
        void confirm();
    }
}
