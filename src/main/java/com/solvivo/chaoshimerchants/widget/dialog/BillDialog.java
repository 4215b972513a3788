/*
 * Shows a confirmation dialog with a message. The cancel button closes it, and the confirm button
 * calls the listener's onSubmitConfirm, leaving dismissal to the listener. The layout is inflated
 * once in the constructor and attached in show().
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;

public class BillDialog extends AppCompatDialog {

    private View contentView;
    private TextView bill_no,bill_yes,bill_text;
    OnConfirmClickListener listener;

    public BillDialog(Context context) {
        this(context,0);
    }

    public BillDialog(Context context, int theme) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bill_confirm, null);
        bill_no= contentView.findViewById(R.id.bill_no);
        bill_yes= contentView.findViewById(R.id.bill_yes);
        bill_text= contentView.findViewById(R.id.is_cofirm_text);
        // Cancel only dismisses, and the listener is not told.
        bill_no.setOnClickListener(v -> dismiss());
        // Reads the listener field at tap time, so setDialog or setListener must run before
        // confirm is tapped.
        bill_yes.setOnClickListener(view -> listener.onSubmitConfirm());
    }

    public void setDialog(OnConfirmClickListener listener, String message) {
        this.listener = listener;
        bill_text.setText(message);
    }

    @Override
    public void show() {
        super.show();
       // The view inflated in the constructor is attached only after super.show(), each time the
       // dialog is shown.
       setContentView(contentView);
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer status);
        void onSubmitConfirm();
    }

    public void setListener(OnConfirmClickListener listener){
        this.listener = listener;
    }
}
