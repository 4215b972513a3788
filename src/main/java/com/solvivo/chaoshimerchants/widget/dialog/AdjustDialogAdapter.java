/*
 * Binds minute options for the adjust dialog. Each row reads "N分钟", and the row whose text equals
 * the menTime string it was given is shown in blue with a tick. Tapping a row flips that item's
 * is_select flag, clears the flag on the item this adapter selected last, and rebinds every row.
 * Colour and tick come only from comparing each row with menTime, so after the rebind they are
 * drawn from menTime again, not from is_select.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.AdjustBean;

import java.util.ArrayList;
import java.util.List;

public class AdjustDialogAdapter extends SuperBaseAdapter<AdjustBean> {

    Context mContext;
    List<AdjustBean> mData = new ArrayList<>();
    /**
     * Index of the item this adapter last set to 1; -1 until the first tap that selects.
     */
    private int firstCurrIndex = -1;
    private String menTime = "";


    public AdjustDialogAdapter(Context context, List<AdjustBean> data, String mentTime) {
        super(context, data);
        mContext = context;
        mData = data;
        menTime = mentTime;
    }

    @Override
    protected int getItemViewLayoutId(int position, AdjustBean item) {
        return R.layout.item_adjust_ment;
    }

    @Override
    protected void convert(BaseViewHolder holder, AdjustBean item, int position) {
        TextView textView = holder.getView(R.id.dialog_text);
        textView.setText(item.getPrinterTime() + "分钟");

        ImageView src = holder.getView(R.id.printer_dialog_src);
        LinearLayout printer_linear = holder.getView(R.id.printer_linear);
        // menTime must carry the suffix to match: a printerTime of 15 yields "15分钟", which matches
        // only a menTime of exactly "15分钟".
        if (menTime.equals(item.getPrinterTime() + "分钟")) {
            textView.setTextColor(Color.parseColor("#0188FE"));
            src.setVisibility(View.VISIBLE);
        }else {
            textView.setTextColor(Color.parseColor("#222222"));
            src.setVisibility(View.GONE);
        }

        printer_linear.setOnClickListener(v -> {
            // This styling reads the flag before it is flipped below, and notifyDataSetChanged
            // then redraws the row through convert.
            if (item.getIs_select() == 0) {
                textView.setTextColor(Color.parseColor("#222222"));
                src.setVisibility(View.GONE);
            } else {
                textView.setTextColor(Color.parseColor("#0188FE"));

                src.setVisibility(View.VISIBLE);
            }
            // Example: if row 0 was selected last and row 2 is tapped, row 0's flag becomes 0, row
            // 2's becomes 1 and firstCurrIndex becomes 2. Tapping row 2 again clears its flag but
            // leaves firstCurrIndex at 2.
            if (mData.get(position).getIs_select() == 1) {
                mData.get(position).setIs_select(0);
            } else {
                if (firstCurrIndex >= 0) {
                    mData.get(firstCurrIndex).setIs_select(0);
                }
                mData.get(position).setIs_select(1);
                firstCurrIndex = position;
            }
            notifyDataSetChanged();
        });
    }

}
