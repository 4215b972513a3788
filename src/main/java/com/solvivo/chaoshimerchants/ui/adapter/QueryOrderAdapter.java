/*
 * Shows each QueryOrderBean as one item_query_order row and hands the whole bean to the
 * QueryOrderCardView inside it, which does all of the field binding. The adapter sets no text
 * itself and uses the same layout for every position and item.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.QueryOrderBean;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.widget.QueryOrderCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日账单
 */
public class QueryOrderAdapter extends SuperBaseAdapter<QueryOrderBean> {
    Context mContext;
    List<QueryOrderBean> mData = new ArrayList<>();

    public QueryOrderAdapter(Context context, List<QueryOrderBean> datas) {
        super(context, datas);
        this.mContext = context;
        this.mData = datas;
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryOrderBean item, int position) {
        // bill_order_card in item_query_order must be a QueryOrderCardView, or this line throws
        // ClassCastException.
        QueryOrderCardView queryOrderCardView = holder.getView(R.id.bill_order_card);
        // Runs on every bind, so a recycled card is given the new row's bean each time it is
        // reused.
        queryOrderCardView.setData(item);
    }

    @Override
    protected int getItemViewLayoutId(int position, QueryOrderBean item) {
        return R.layout.item_query_order;
    }
}
