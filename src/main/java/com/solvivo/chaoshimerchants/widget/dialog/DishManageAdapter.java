/*
 * Lists dish types in a single-select grid with the same row look as the multi-select type list. A
 * click on an unselected row clears the row remembered in firstCurrIndex, selects the clicked row
 * and remembers it. A click on the selected row only clears it. Each bind also numbers the bean's
 * status from its position, and every click redraws all rows.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.DishTypeBean;

import java.util.ArrayList;
import java.util.List;

public class DishManageAdapter extends SuperBaseAdapter<DishTypeBean> {

    List<DishTypeBean> mData = new ArrayList<>();
    Context mContext;

    /**
     * Index of the row selected last, or -1 before any selection. It keeps its value when that row
     * is clicked off, so the next selection clears a row that is already clear, which changes
     * nothing.
     */
    private int firstCurrIndex = -1;

    public DishManageAdapter(Context context, List<DishTypeBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected int getItemViewLayoutId(int position, DishTypeBean item) {
        return R.layout.item_home_dialog;
    }

    @Override
    protected void convert(BaseViewHolder holder, DishTypeBean item, int position) {

        TextView textView = holder.getView(R.id.dialog_text);
        textView.setText(item.getDishTypeName());
        // Overwrites status on every bind with the 1-based position; for example, the third row
        // (position 2) gets "3".
        item.setStatus(String.valueOf(position + 1));
        if (item.getIs_select() == 0){
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
        }else {
            textView.setTextColor(Color.parseColor("#0188FE"));
            textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
        }
        textView.setOnClickListener(v -> {
            if (mData.get(position).getIs_select() == 1){
                mData.get(position).setIs_select(0);
            }else {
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
