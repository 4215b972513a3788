/*
 * Shows each merchant message as a card: a title chosen from the message type, the message text,
 * dinner and message times, headcount, table, masked user name and order price. Rows for time,
 * headcount, table and phone are switched by order source, and the read marker follows the message
 * status. Tapping the check button opens OrderDetailsAct with the order number and the row
 * position. For status "2" messages it also passes the message id.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.MessageBean;
import com.solvivo.chaoshimerchants.ui.activity.msh.order.OrderDetailsAct;
import com.solvivo.chaoshimerchants.utils.SplitPhoneEdixtUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends SuperBaseAdapter<MessageBean> {
    Context mContext;
    List<MessageBean> mData = new ArrayList<>();
    /**
     * Formats prices with exactly two decimals.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public MessageAdapter(Context context, List<MessageBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected int getItemViewLayoutId(int position, MessageBean item) {
        return R.layout.item_message;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean item, int position) {
        String word = "";
        // Type "21" is a payment-success notice and "22" a user-confirmed-dining notice. Every
        // other type, including unknown ones, is labelled as an order cancellation.
        if (item.getMessageType().equals("21")) {
            word = "订单支付成功通知";
        } else if (item.getMessageType().equals("22")) {
            word = "用户确认用餐通知";
        } else {
            word = "订单取消通知";
        }
        // The user name is passed through hidePhoneNum and shown as "/" when the result is empty.
        // The table number has no fallback and is shown as received.
        holder.setText(R.id.item_message_title, word)
                .setText(R.id.item_message_content, item.getMessageInfo())
                .setText(R.id.item_message_time, item.getDinnerTime())
                .setText(R.id.item_message_number, item.getCount() + "人")
                .setText(R.id.item_message_table_number, item.getTableNo())
                .setText(R.id.item_message_create_time, item.getMessageTime())
                .setText(R.id.item_message_phone, SplitPhoneEdixtUtil.hidePhoneNum(item.getUserName()).equals("") ? "/" : SplitPhoneEdixtUtil.hidePhoneNum(item.getUserName()));

        LinearLayout numberTimeLinear = holder.getView(R.id.item_message_time_linear);
        LinearLayout numberNumberLinear = holder.getView(R.id.item_message_number_linear);
        LinearLayout numberTableNumberLinear = holder.getView(R.id.item_message_table_number_linear);
        LinearLayout numberPhoneLinear = holder.getView(R.id.item_message_phone_linear);
        // Order source "8" shows only the phone row. Any other source shows time, headcount and
        // table and hides the phone row.
        if (item.getOrderSource().equals("8")) {
            numberPhoneLinear.setVisibility(View.VISIBLE);
            numberTimeLinear.setVisibility(View.GONE);
            numberNumberLinear.setVisibility(View.GONE);
            numberTableNumberLinear.setVisibility(View.GONE);
        } else {
            numberPhoneLinear.setVisibility(View.GONE);
            numberTimeLinear.setVisibility(View.VISIBLE);
            numberNumberLinear.setVisibility(View.VISIBLE);
            numberTableNumberLinear.setVisibility(View.VISIBLE);
        }

        TextView messageMone = holder.getView(R.id.item_message_money);
        // A null or empty price shows "/", and a price already equal to "/" is shown as is.
        // Anything else goes through Double.valueOf and two-decimal formatting, so "8" becomes
        // "¥8.00".
        if (item.getOrderPrice() != null && !item.getOrderPrice().equals("")) {
            if (item.getOrderPrice().equals("/")) {
                messageMone.setText(item.getOrderPrice());
            } else {
                messageMone.setText("¥" + df.format(Double.valueOf(item.getOrderPrice())));
            }
        } else {
            messageMone.setText("/");
        }

        holder.setOnClickListener(R.id.item_message_check, v -> {
            //跳转
            Intent intent = new Intent(mContext, OrderDetailsAct.class);
            intent.putExtra("dataString", item.getOrderNo());
            // The message id is sent only when the status is "2"; otherwise an empty string is
            // passed under "messageId".
            intent.putExtra("messageId", item.getMessageStatus().equals("2") ? item.getMessId() : "");
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        });
        // The read marker is visible exactly when the status is "2", the same condition that
        // decides whether the message id is sent.
        holder.setVisible(R.id.item_message_read, item.getMessageStatus().equals("2"));
    }

}
