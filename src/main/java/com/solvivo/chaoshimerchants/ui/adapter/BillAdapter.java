/*
 * Binds each settlement bill row with its type, a status label, date, order count and income
 * total, and wires two actions. Tapping the row opens BillDetailsAct with the bill id. The confirm
 * button posts a BillEvent with that id for an EventBus subscriber.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;
import android.content.Intent;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.BillBean;
import com.solvivo.chaoshimerchants.event.BillEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.BillDetailsAct;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillAdapter extends SuperBaseAdapter<BillBean> {

    List<BillBean> mData = new ArrayList<>();
    Context mContext;

    public BillAdapter(Context context, List<BillBean> data) {
        super(context, data);
        mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final BillBean item, int position) {
        // Status codes 0 to 4 map to pending confirmation, pending review, transferring, transfer
        // failed and completed. Any other code shows an empty label.
        holder.setText(R.id.item_bill_type, item.getBillType())
                .setText(R.id.item_bill_status, item.getStatus().equals("0") ? "待确认"
                        : item.getStatus().equals("1") ? "待审核"
                        : item.getStatus().equals("2") ? "转账中"
                        : item.getStatus().equals("3") ? "转账失败"
                        : item.getStatus().equals("4") ? "已办结" : ""

                )
                .setText(R.id.item_bill_time, item.getBillDate())
                .setText(R.id.item_bill_order_number, item.getOrderCount())
                .setText(R.id.item_bill_money, "¥" + item.getCorpIncomeTotalAmount());

        holder.setOnClickListener(R.id.item_bill_ll, v -> {


            Intent intent = new Intent(mContext, BillDetailsAct.class);
            intent.putExtra("getBillId",item.getBillId());
            mContext.startActivity(intent);
        });
        holder.setOnClickListener(R.id.item_bill_sure, v -> {

            EventBus.getDefault().post(new BillEvent(item.getBillId()));

        });

        // The confirm button shows only for status "0". Both branches set visibility so a reused
        // row view never keeps the button state of the previous bill.
        if (item.getStatus().equals("0")){
            holder.setVisible(R.id.item_bill_sure,true);
        } else {
            holder.setVisible(R.id.item_bill_sure,false);
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, BillBean item) {
        return R.layout.item_bill;
    }
}
