/*
 * Fills each compensation record row with plain text: order number, severity, user, product, order
 * cost, times, status, compensation type, and the compensated and merchant amounts. There is no
 * click handling, so rows are for display only.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.CompensationChildBean;

import java.util.ArrayList;
import java.util.List;

public class CompensationAdapter extends SuperBaseAdapter<CompensationChildBean> {

    List<CompensationChildBean> mData = new ArrayList<>();
    Context mContext;

    public CompensationAdapter(Context context, List<CompensationChildBean> data) {
        super(context, data);
        mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CompensationChildBean item, int position) {
        holder.setText(R.id.item_compensation_title, item.getOrderNo())
                .setText(R.id.item_compensation_status, item.getSeverityDegreeType())
                .setText(R.id.item_compensation_account, item.getUserName())
                .setText(R.id.item_compensation_goods, item.getProductName())
                .setText(R.id.item_compensation_order_money, item.getPayCost().equals("/")?item.getPayCost():"¥"+item.getPayCost())
                .setText(R.id.item_compensation_time, item.getOrderCreateTime())
                .setText(R.id.item_compensation_order_status,item.getStatusDesc())
                .setText(R.id.item_compensation_data,item.getCompensateTime())
                .setText(R.id.item_compensation_type,item.getCompensateType().equals("1")?"客诉":"减免")
                .setText(R.id.item_compensation_money,"¥"+item.getCompensateMoney())
                .setText(R.id.item_compensation_shop_money,"¥"+item.getCorpMoney())
;
    }

    @Override
    protected int getItemViewLayoutId(int position, CompensationChildBean item) {
        return R.layout.item_compensation;
    }
}
