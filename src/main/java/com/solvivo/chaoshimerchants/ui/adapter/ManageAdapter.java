/*
 * Fills each row of the management analysis list from one DataAnalysisBean: analysis time,
 * effective orders, meal count, sales amount and unit price. Each value is written straight into
 * its text view with no formatting or fallback.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.ManagementAnalsisBean;

import java.util.ArrayList;
import java.util.List;

public class ManageAdapter extends SuperBaseAdapter<ManagementAnalsisBean.DataAnalysisBean> {
    Context mContext;
    List<ManagementAnalsisBean.DataAnalysisBean> mData = new ArrayList<>();

    public ManageAdapter(Context context, List<ManagementAnalsisBean.DataAnalysisBean> data) {
        super(context, data);
        this.mContext = context;
        mData = data;
    }

    @Override
    protected int getItemViewLayoutId(int position, ManagementAnalsisBean.DataAnalysisBean item) {
        return R.layout.item_mangage;
    }

    @Override
    protected void convert(BaseViewHolder holder, ManagementAnalsisBean.DataAnalysisBean item, int position) {
        // Each getter's value goes to setText unchanged, so the values appear exactly as the bean
        // holds them. Any rounding or currency sign must be applied before the data reaches this
        // adapter.
        holder.setText(R.id.item_management_time,item.getAnalyseTime())
                .setText(R.id.item_management_order,item.getEffectiveOrder())
                .setText(R.id.item_management_night,item.getMealNum())
                .setText(R.id.item_management_money,item.getSaleCost())
                .setText(R.id.item_management_price,item.getUnitPrice());


    }
}
