/*
 * Lists dish types in a multi-select grid. Binding colors each row from its bean's is_select flag.
 * A click flips that flag in the list given to the constructor and redraws every row.
 * DishManageDialog uses it for its type list and reads the flags back when its confirm button is
 * pressed.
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

public class DishDialogAdapter extends SuperBaseAdapter<DishTypeBean> {

    /**
     * Replaced by the constructor's list; the click handler writes the selection flags through
     * this reference.
     */
    List<DishTypeBean> mData = new ArrayList<>();
    Context mContext;
    public DishDialogAdapter(Context context, List<DishTypeBean> data) {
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
        // Only 0 draws the plain look; any other value draws the row as selected.
        if (item.getIs_select() == 0){
            textView.setTextColor(Color.parseColor("#222222"));
            textView.setBackgroundResource(R.drawable.shape_f5f5f5_4dp);
        }else {
            textView.setTextColor(Color.parseColor("#0188FE"));
            textView.setBackgroundResource(R.drawable.shape_blue_4dp_strck_10);
        }
        // A flag of 1 becomes 0 and any other value becomes 1, so several types can be on at once.
        textView.setOnClickListener(v -> {
            if (mData.get(position).getIs_select() == 1){
                mData.get(position).setIs_select(0);
            }else {
                mData.get(position).setIs_select(1);
            }
            notifyDataSetChanged();
        });

    }
}
