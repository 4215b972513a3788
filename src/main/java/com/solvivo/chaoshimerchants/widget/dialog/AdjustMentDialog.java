/*
 * Bottom dialog listing minute options built from AdjustBean items. Tapping a row passes that
 * item's printerTime to the listener through onSubmitConfirm. setDialog stores the listener and,
 * only when the list is non-null, installs a vertical LinearLayoutManager and an
 * AdjustDialogAdapter seeded with the current time text. The cancel button dismisses the dialog,
 * but a row tap does not. show() attaches the view and sizes the window to full width and 400dp
 * high, aligned to the bottom.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.bean.AdjustBean;
import com.solvivo.chaoshimerchants.utils.SizeUtils;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

public class AdjustMentDialog extends AppCompatDialog {

    OnConfirmClickListener listener;

    private View contentView;
    private RecyclerViewFinal typeRv;
    private TextView cancle;
    private AdjustDialogAdapter adapter2;


    public AdjustMentDialog(Context context, int theme) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_printer, null);
        typeRv = contentView.findViewById(R.id.dish_manage_dialog_type_rv);
        cancle = contentView.findViewById(R.id.printer_dialog_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

        // The click handler is set in the constructor but reads adapter2 and listener only when a
        // row is tapped, so setDialog must have run first with a non-null list.
        typeRv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                // position indexes the adapter's data list directly to pick the printerTime that
                // is sent.
                listener.onSubmitConfirm(adapter2.getData().get(position).getPrinterTime());
            }
        });
    }

    public AdjustMentDialog(Context context) {
        this(context, R.style.TabDialog);
    }

    public void setDialog(OnConfirmClickListener listener, List<AdjustBean> gs, String mentTime, Context context) {
        this.listener = listener;

        // With a null list the listener is still replaced, but any earlier layout manager and
        // adapter stay as they were.
        if (gs != null) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            typeRv.setLayoutManager(layoutManager);
            adapter2 = new AdjustDialogAdapter(context,gs,mentTime);
            typeRv.setAdapter(adapter2);
        }
    }


    @Override
    public void show() {
        super.show();
        setContentView(contentView);
        // The 400dp height is converted to pixels, so the sheet keeps the same physical size on
        // every screen density.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(getContext(), 400));
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer type);

        void onSubmitConfirm(String printerTime);

    }
}
