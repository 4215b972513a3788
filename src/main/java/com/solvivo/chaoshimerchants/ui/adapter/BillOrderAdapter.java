/*
 * Lists the orders within a bill. Each row's layout holds a BillOrderCardView, and binding only
 * hands the row's data item to that card's setData. The adapter keeps no other per-row logic, so
 * any change to how an order looks belongs in the card view rather than here.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.BillDatailsBean;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.widget.BillOrderCardView;

import java.util.ArrayList;
import java.util.List;

public class BillOrderAdapter extends SuperBaseAdapter<BillDatailsBean.DataListBean> {

    List<BillDatailsBean.DataListBean> mData = new ArrayList<>();
    Context mContext;

    public BillOrderAdapter(Context context, List<BillDatailsBean.DataListBean> data) {
        super(context, data);
        mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final BillDatailsBean.DataListBean item, int position) {

        BillOrderCardView billOrderCardView = holder.getView(R.id.bill_order_card);

        billOrderCardView.setData(item);
    }

    @Override
    protected int getItemViewLayoutId(int position, BillDatailsBean.DataListBean item) {
        return R.layout.item_bill_order_info;
    }


}
