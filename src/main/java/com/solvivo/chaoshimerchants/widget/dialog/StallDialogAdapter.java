/*
 * Binds dish types into item_stall_dialog rows and lets the user toggle each one by tapping. While
 * isFirst is true, rows are styled from the names in selectedNames, and each matching item gets
 * is_select set to 1 in the data. The first tap clears isFirst for good, toggles that item and
 * redraws every row, and after that styling comes only from is_select. Selection therefore lives
 * in the DishTypeBean list, which is the caller's own list.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.DishTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for dish types whose first-time selection comes from the comma-separated names in
 * selectedNames.
 */
public class StallDialogAdapter extends SuperBaseAdapter<DishTypeBean> {
    List<DishTypeBean> mData = new ArrayList<>();
    Context mContext;
    private int firstCurrIndex = -1;
    private String selectedNames = "";
    private boolean isFirst = false;

    /**
     * isFirsts is unboxed on assignment, so null throws NullPointerException; typeNames must be
     * non-null because convert splits it on every bind.
     */
    public StallDialogAdapter(Context context, List<DishTypeBean> data, String typeNames, Boolean isFirsts) {
        super(context, data);
        mContext = context;
        mData = data;
        selectedNames = typeNames;
        isFirst = isFirsts;
    }

    @Override
    protected void convert(BaseViewHolder holder, DishTypeBean item, int position) {
        TextView textView = holder.getView(R.id.dialog_text);
        textView.setText(item.getDishTypeName());
        // Splits on commas with no trimming: Rice,Soup gives Rice and Soup, but Rice, Soup gives a
        // name with a leading space that matches no dish type.
        String[] arrays = selectedNames.split(",");
        // Only matching rows are styled and marked here; the loop keeps scanning after a match, so
        // a name listed twice just applies the same style again.
        if (isFirst) {
            for (int k = 0; k < arrays.length; k++) {
                if (arrays[k].equals(item.getDishTypeName())) {
                    textView.setTextColor(Color.parseColor("#0188FE"));
                    textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
                    mData.get(position).setIs_select(1);
                }
            }
        } else {
            if (item.getIs_select() == 0) {
                textView.setTextColor(Color.parseColor("#222222"));
                textView.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
            } else {
                textView.setTextColor(Color.parseColor("#0188FE"));
                textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
            }
        }

        // position is captured when the row is bound; notifyDataSetChanged rebinds every row, so
        // after any tap convert runs in is_select mode.
        textView.setOnClickListener((l) -> {
            isFirst = false;
            Log.i("Taga", "aaa:  " + isFirst);
            // A value of 1 becomes 0, and any other value becomes 1.
            if (mData.get(position).getIs_select() == 1) {
                mData.get(position).setIs_select(0);
            } else {
                mData.get(position).setIs_select(1);
            }
            this.notifyDataSetChanged();
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, DishTypeBean item) {
        return R.layout.item_stall_dialog;
    }
}
