/*
 * Shows one queried order as a card that looks like BillOrderCardView. setData copies a
 * QueryOrderBean into the six text views, showing "/" for an empty pay time and adding a ¥ prefix
 * to money values other than the "/" placeholder.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.bean.QueryOrderBean;

public class QueryOrderCardView extends CardView {

    private TextView orderNumber;
    private TextView payTime;
    private TextView jieTime;
    private TextView orderMoney;
    private TextView refundMoney;
    private TextView jieMoney;
    private QueryOrderBean detailBean;

    public QueryOrderCardView(@NonNull Context context) {
        this(context,null);

    }

    public QueryOrderCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Uses the same layout resource and view ids as the bill order card, so changes to that
        // layout affect both cards.
        LayoutInflater.from(context).inflate(R.layout.card_view_bill_order, this, true);

        orderNumber = findViewById(R.id.item_bill_details_order_number);
        payTime = findViewById(R.id.item_bill_details_pay_time);
        jieTime = findViewById(R.id.item_bill_details_jie_time);
        orderMoney = findViewById(R.id.item_bill_details_order_money);
        refundMoney = findViewById(R.id.item_bill_details_refund_money);
        jieMoney = findViewById(R.id.item_bill_details_jie_money);
    }

    public void setData(QueryOrderBean bean){
        this.detailBean = bean;

        orderNumber.setText(detailBean.getOrderNo());
        // Only an exactly empty string becomes "/"; a null pay time would throw here, and blank
        // text is shown as it is.
        if (detailBean.getPayTime().equals("")) {
            payTime.setText("/");
        } else {
            payTime.setText(detailBean.getPayTime());
        }
        jieTime.setText(detailBean.getSettlementTime());
        if (detailBean.getCost().equals("/")){
            // Appending "" turns the value into a String for setText: "/" is shown bare, and a
            // value like "8" becomes "¥8".
            orderMoney.setText(detailBean.getCost()+"");
        }else {
            orderMoney.setText("¥"+detailBean.getCost()+"");
        }
        if (detailBean.getRefundAmount().equals("/")){
            refundMoney.setText(detailBean.getRefundAmount()+"");
        }else {
            refundMoney.setText("¥"+detailBean.getRefundAmount()+"");
        }
        // Income follows the same rule without the string append.
        if (detailBean.getCorpIncome().equals("/")){
            jieMoney.setText(detailBean.getCorpIncome());
        }else {
            jieMoney.setText("¥"+detailBean.getCorpIncome());
        }

    }

}
