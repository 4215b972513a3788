/*
 * Collects a table number and a person count from two fields and passes them, trimmed, to the
 * listener's onSubmitConfirm. Two text watchers keep the submit button grey while either field is
 * empty and blue once both hold text. Submit checks the fields in order and, instead of
 * submitting, shows a toast for the first empty one. The close icon reports
 * Constant.ADD_TABLE_CLOSE through onConfirm without dismissing the dialog itself.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.utils.SizeUtils;
import com.solvivo.chaoshimerchants.utils.StringUtils;
import com.solvivo.chaoshimerchants.utils.ToastUtils;

public class ChangeDishPriceDialog extends AppCompatDialog {
    private TextView tableNumber, personNumber, submit;
    private ImageView close;
    private View contentView;
    /**
     * Must be set through setDialog or setListener before close or submit is tapped.
     */
    OnConfirmClickListener listener;

    public ChangeDishPriceDialog(Context context) {
        this(context, 0);
    }

    public ChangeDishPriceDialog(Context context, int theme) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_table_number, null);
        tableNumber = contentView.findViewById(R.id.table_number);
        personNumber = contentView.findViewById(R.id.table_person_number);
        // Each watcher tests its own field together with the other one, so the button colour is
        // right whichever field is edited.
        tableNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (StringUtils.isEmptyOrNull(s.toString()) || StringUtils.isEmptyOrNull(personNumber.getText().toString().trim())) {
                    submit.setBackgroundResource(R.drawable.shape_cccccc_4dp);
                } else {
                    submit.setBackgroundResource(R.drawable.shape_blue_4dp);
                }
            }
        });
        personNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmptyOrNull(s.toString()) || StringUtils.isEmptyOrNull(tableNumber.getText().toString().trim())) {
                    submit.setBackgroundResource(R.drawable.shape_cccccc_4dp);
                } else {
                    submit.setBackgroundResource(R.drawable.shape_blue_4dp);
                }
            }
        });
        // The watchers refer to submit, which is assigned here after they are registered. This
        // works because they only run on later text changes.
        submit = contentView.findViewById(R.id.submit);
        close = contentView.findViewById(R.id.im_close);
        close.setOnClickListener(v -> {
            listener.onConfirm(Constant.ADD_TABLE_CLOSE);
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The table number is checked first, so with both fields empty only its toast
                // appears.
                if (StringUtils.isEmptyOrNull(tableNumber.getText().toString().trim())) {
                    ToastUtils.showShort("请输入桌位号");
                    return;
                }
                if (StringUtils.isEmptyOrNull(personNumber.getText().toString().trim())) {
                    ToastUtils.showShort("请输入人数");
                    return;
                }
                // Dismissal is left to the listener.
                listener.onSubmitConfirm(tableNumber.getText().toString().trim(), personNumber.getText().toString().trim());
            }
        });
    }

    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        setContentView(contentView);
        // Layout and background are set after super.show(), giving a 280dp-wide window whose
        // height follows its content.
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 280), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_common_dialog));
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer status);

        void onSubmitConfirm(String tableNumber, String personNumber);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }
}
