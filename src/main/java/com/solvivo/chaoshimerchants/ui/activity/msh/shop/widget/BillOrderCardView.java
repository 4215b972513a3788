/*
 * Shows one bill order as a card. The constructor inflates the card_view_bill_order layout into
 * the card and caches its six text views, and setData fills them from a DataListBean. The three
 * money values get a ¥ prefix unless they are the "/" placeholder, which is shown as it is.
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
import com.solvivo.chaoshimerchants.bean.BillDatailsBean;

public class BillOrderCardView extends CardView {

    private TextView orderNumber;
    private TextView payTime;
    private TextView jieTime;
    private TextView orderMoney;
    private TextView refundMoney;
    private TextView jieMoney;
    private BillDatailsBean.DataListBean detailBean;

    public BillOrderCardView(@NonNull Context context) {
        this(context,null);

    }

    public BillOrderCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Attaching to this card makes the layout's views its children, so the findViewById calls
        // below can find them; setData relies on this constructor having run.
        LayoutInflater.from(context).inflate(R.layout.card_view_bill_order, this, true);

        orderNumber = findViewById(R.id.item_bill_details_order_number);
        payTime = findViewById(R.id.item_bill_details_pay_time);
        jieTime = findViewById(R.id.item_bill_details_jie_time);
        orderMoney = findViewById(R.id.item_bill_details_order_money);
        refundMoney = findViewById(R.id.item_bill_details_refund_money);
        jieMoney = findViewById(R.id.item_bill_details_jie_money);
    }

    public void setData(BillDatailsBean.DataListBean bean){
        this.detailBean = bean;

        orderNumber.setText(detailBean.getOrderNo());
        payTime.setText(detailBean.getPayTime());
        jieTime.setText(detailBean.getSettlementTime());
        // For example, a cost of "12.50" shows as "¥12.50" while "/" stays "/". Each money getter
        // must return non-null, since equals is called on it.
        if (detailBean.getCommodityCost().equals("/")){
            orderMoney.setText(detailBean.getCommodityCost());
        }else {
            orderMoney.setText("¥"+detailBean.getCommodityCost());
        }
        if (detailBean.getOrderRefund().equals("/")){
            refundMoney.setText(detailBean.getOrderRefund());
        }else {
            refundMoney.setText("¥"+detailBean.getOrderRefund());
        }
        if (detailBean.getBusinessIncome().equals("/")){
            jieMoney.setText(detailBean.getBusinessIncome());
        }else {
            jieMoney.setText("¥"+detailBean.getBusinessIncome());
        }

    }

}
