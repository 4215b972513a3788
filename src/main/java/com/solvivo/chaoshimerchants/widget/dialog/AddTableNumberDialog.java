/*
 * Collects a table number and a seat count. The submit button turns blue while both fields hold
 * text and grey otherwise, and input is validated before both trimmed strings go to the listener.
 * Each of the two text watchers checks its own new text together with the other field's current
 * text, so either field can switch the button colour. The close icon does not dismiss the dialog;
 * it reports Constant.ADD_TABLE_CLOSE through onConfirm and leaves the outcome to the caller.
 * show() attaches the view and sizes the window to 280dp wide with a height that wraps its
 * content.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.utils.SizeUtils;
import com.solvivo.chaoshimerchants.utils.StringUtils;
import com.solvivo.chaoshimerchants.utils.ToastUtils;

public class AddTableNumberDialog extends AppCompatDialog {

    OnConfirmClickListener listener;

    private View contentView;
    private TextView tableNumber;
    private TextView personNumber;
    private TextView submit;
    private ImageView close;

    public AddTableNumberDialog(Context context) {
        // A theme of 0 makes the dialog use the default dialog theme of the context.
        this(context, 0);
    }

    public AddTableNumberDialog(Context context, int theme) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_table_number, null);
        tableNumber = contentView.findViewById(R.id.table_number);
        personNumber = contentView.findViewById(R.id.table_person_number);
        // These watchers read submit, which is looked up further down; they run only on a later
        // text change, and by then the constructor has set it.
        tableNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The edited field's text is not trimmed but the other field's is, so typing a
                // space into the table field while the count holds "2" still turns the button
                // blue.
                if (!StringUtils.isEmptyOrNull(s.toString()) && !StringUtils.isEmptyOrNull(personNumber.getText().toString().trim())) {
                    submit.setBackgroundResource(R.drawable.shape_blue_4dp);
                } else {
                    submit.setBackgroundResource(R.drawable.shape_cccccc_4dp);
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
                if (!StringUtils.isEmptyOrNull(s.toString()) && !StringUtils.isEmptyOrNull(tableNumber.getText().toString().trim())){
                    submit.setBackgroundResource(R.drawable.shape_blue_4dp);
                }else{
                    submit.setBackgroundResource(R.drawable.shape_cccccc_4dp);
                }
            }
        });

        submit = contentView.findViewById(R.id.submit);
        close = contentView.findViewById(R.id.im_close);
        // Both this icon and submit call the listener directly, so setDialog or setListener must
        // be called before either is tapped.
        close.setOnClickListener(view -> listener.onConfirm(Constant.ADD_TABLE_CLOSE));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and each one stops at its toast: an empty table number
                // first, then an empty count, then the count's range.
                if (StringUtils.isEmptyOrNull(tableNumber.getText().toString().trim())) {
                    ToastUtils.showShort("请输入桌位号");
                    return;
                }
                if (StringUtils.isEmptyOrNull(personNumber.getText().toString().trim())){
                    ToastUtils.showShort("请输入人数");
                    return;
                }
                // The count must parse as an int from 1 to 99 inclusive: "4" passes, while "0" and
                // "100" show the toast; Integer.valueOf throws NumberFormatException for text that
                // is not an int.
                if(Integer.valueOf(personNumber.getText().toString().trim())>0 && Integer.valueOf(personNumber.getText().toString().trim())<=99){
                    // The dialog stays open after a valid submit; closing it is left to the
                    // listener.
                    listener.onSubmitConfirm(tableNumber.getText().toString().trim(),personNumber.getText().toString().trim());
                }else {
                    ToastUtils.showShort("可坐人数必须是1到99的数字");
                    return;
                }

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
        // Width is converted from 280dp to pixels for the current screen, and the height wraps the
        // content.
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 280), LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_common_dialog));
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer type);

        void onSubmitConfirm(String tableNumber, String personNumber);

    }
}
