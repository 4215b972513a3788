/*
 * Binds each dish entry's name and count into an item_dish_ment row, shortening long names and
 * hiding the divider on the first row.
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

/**
 * 菜品适配器
 */
public class DishCountAdapter extends SuperBaseAdapter<DishMentBean.DataArryBean> {

    Context mContext;
    List<DishMentBean.DataArryBean> mData = new ArrayList<>();

    public DishCountAdapter(Context context, List<DishMentBean.DataArryBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, DishMentBean.DataArryBean item, int position) {
        // The name set here is overwritten just below by the shortened or full form.
        holder.setText(R.id.item_dish_name, item.getDishName())
                .setText(R.id.item_management_price, item.getDishCount());

        TextView name = holder.getView(R.id.item_dish_name);
        View view = holder.getView(R.id.item_dish_view);

        //菜品名称达到15个字时截取前15个字并显示...
        if (item.getDishName().length() >= 15) {
            name.setText(item.getDishName().substring(0, 15) + "...");
        } else {
            name.setText(item.getDishName());
        }
        // Hiding the divider on row 0 leaves dividers only between rows.
        if (position == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getItemViewLayoutId(int position, DishMentBean.DataArryBean item) {
        return R.layout.item_dish_ment;
    }
}
