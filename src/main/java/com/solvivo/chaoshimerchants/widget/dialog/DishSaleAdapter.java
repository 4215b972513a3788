/*
 * Binds dish sales rows from DishMentBean entries. Each row shows the dish name, cut to 15
 * characters plus "..." when long, and the dish count. Only the first row hides its
 * item_dish_view.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.DishMentBean;

import java.util.ArrayList;
import java.util.List;

public class DishSaleAdapter extends SuperBaseAdapter<DishMentBean.DataArryBean> {

    List<DishMentBean.DataArryBean> mData = new ArrayList<>();
    Context mContext;
    public DishSaleAdapter(Context context, List<DishMentBean.DataArryBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected int getItemViewLayoutId(int position, DishMentBean.DataArryBean item) {
        return R.layout.item_dish_ment;
    }

    @Override
    protected void convert(BaseViewHolder holder, DishMentBean.DataArryBean item, int position) {

        // The name set here is replaced further down by the possibly shortened one.
        holder.setText(R.id.item_dish_name,item.getDishName())
                .setText(R.id.item_management_price,item.getDishCount());

        TextView dishName = holder.getView(R.id.item_dish_name);
        View dishView = holder.getView(R.id.item_dish_view);

        // Names of 15 characters or more get the ellipsis. An 18-character name shows its first 15
        // characters plus "...", and a name of exactly 15 characters still gains "...".
        if (item.getDishName().length() >= 15) {
            String string = item.getDishName().substring(0, 15) + "...";
            dishName.setText(string);
        }else {
            dishName.setText(item.getDishName());
        }
        // The else branch shows the view again, so a reused row view does not keep it hidden.
        if(position == 0){
            dishView.setVisibility(View.GONE);
        }else {
            dishView.setVisibility(View.VISIBLE);
        }

    }
}
