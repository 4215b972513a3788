package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.ArrearsBean;
import com.solvivo.chaoshimerchants.tweet.ImageGalleryActivity;

import java.util.List;

/**
 * One row per balance sheet of the arrears list. The DataListBean getters never return null (a
 * missing value reads "/"), so the values are shown as they come.
 */
public class ArrearsManageAdapter extends SuperBaseAdapter<ArrearsBean.DataListBean> {

    Context mContext;

    public ArrearsManageAdapter(Context context, List<ArrearsBean.DataListBean> data) {
        super(context, data);
        mContext = context;
    }

    @Override
    protected int getItemViewLayoutId(int position, ArrearsBean.DataListBean item) {
        return R.layout.item_arrears_manage;
    }

    @Override
    protected void convert(BaseViewHolder holder, ArrearsBean.DataListBean item, int position) {
        // Amounts get the "¥" prefix; the "/" placeholder is shown without it.
        holder.setText(R.id.item_arrears_corp_name, item.getCorpName())
                .setText(R.id.item_arrears_status, item.getStatusDesc())
                .setText(R.id.item_arrears_create_time, "创建时间：" + item.getCreateTime())
                .setText(R.id.item_arrears_amount, money(item.getAmount()))
                .setText(R.id.item_arrears_pay_amount, money(item.getPayAmount()))
                .setText(R.id.item_arrears_surplus_amount, money(item.getSurplusAmount()))
                .setText(R.id.item_arrears_remark, "备注：" + item.getRemark());
        // The ticket link shows only when the sheet has a ticket picture, and opens it full screen.
        boolean hasTicket = !item.getTicketUrl().equals("/");
        holder.setVisible(R.id.item_arrears_ticket, hasTicket);
        holder.setOnClickListener(R.id.item_arrears_ticket, v -> ImageGalleryActivity.show(mContext, new String[]{item.getTicketUrl()}, 0));
    }

    private String money(String amount) {
        return amount.equals("/") ? amount : "¥" + amount;
    }
}
