/*
 * Builds a card that inflates the order-details layout into itself and fills its text fields from
 * an OrderDetailsBean. The constructor looks up each TextView once. setData then copies the bean's
 * fields into them and gives the money fields a yuan sign unless the value is the "/" placeholder.
 * setOrderStatus lets a caller replace just the status text afterwards.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.order.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.bean.OrderDetailsBean;

public class OrderDetailsCardView extends CardView {
    TextView orderNumber,createTime,orderStatus,orderSource;
    TextView tableNumber,orderPerson,personName,orderPhone;
    TextView orderTime,orderAccount,orderVipLevel,orderVipInfo;
    TextView orderMoney,orderPayType,orderPayDiscount,orderPayMoney;
    TextView orderRealMoney,orderPayTime,refundTime,refundStatus;
    TextView platformMoney,businessMoney;

    private OrderDetailsBean detailBean;

    public OrderDetailsCardView(@NonNull Context context) {
        // Delegates to the two-argument constructor, so both ways of creating the card inflate the
        // layout and bind the views.
        this(context, null);
    }

    public OrderDetailsCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this card. The
        // findViewById calls below search those children and must therefore run after the inflate.
        LayoutInflater.from(context).inflate(R.layout.card_view_order_details, this, true);
        orderNumber = findViewById(R.id.order_card_order_number);
        createTime = findViewById(R.id.order_card_create_time);
        orderStatus = findViewById(R.id.order_card_order_status);
        orderSource = findViewById(R.id.order_card_order_source);
        tableNumber = findViewById(R.id.order_card_order_table_number);
        orderPerson = findViewById(R.id.order_card_order_person);
        personName = findViewById(R.id.order_card_order_person_name);
        orderPhone = findViewById(R.id.order_card_order_phone);
        orderTime = findViewById(R.id.order_card_order_time);
        orderAccount = findViewById(R.id.order_card_order_account);
        orderVipLevel = findViewById(R.id.order_card_order_vip_level);
        orderVipInfo = findViewById(R.id.order_card_order_vip_info);
        orderVipInfo = findViewById(R.id.order_card_order_vip_info);
        orderMoney = findViewById(R.id.order_card_order_money);
        orderPayType = findViewById(R.id.order_card_order_pay_type);
        orderPayDiscount = findViewById(R.id.order_card_order_pay_discount);
        orderPayMoney = findViewById(R.id.order_card_order_pay_money);
        orderRealMoney = findViewById(R.id.order_card_order_real_money);
        orderPayTime = findViewById(R.id.order_card_order_pay_time);
        refundTime = findViewById(R.id.order_card_order_refund_time);
        refundStatus = findViewById(R.id.order_card_order_refund_status);
        platformMoney = findViewById(R.id.order_card_order_platform_money);
        businessMoney = findViewById(R.id.order_card_order_business_money);
    }
    public void setData(OrderDetailsBean detail){
        // The bean is stored, and from here on detailBean and detail refer to the same object.
        detailBean = detail;
        orderNumber.setText(detail.getOrderNo());
        createTime.setText(detail.getCreateTime());
        orderStatus.setText(detail.getStatusDesc());
        orderSource.setText(detail.getOrderSource());
        tableNumber.setText(detail.getTableNo());
        orderPerson.setText(detail.getCount());
        personName.setText(detail.getContactName());
        orderPhone.setText(detail.getContactPhone());
        orderTime.setText(detail.getOrderTime());
        orderAccount.setText(detail.getUserName());
        orderVipLevel.setText(detail.getVipLevelInfo());
        orderVipInfo.setText(detail.getVipDesc());
        // Money fields share one rule: "/" is shown as it is, and any other value gets a yuan
        // prefix. For example, "12.50" displays as "¥12.50" while "/" stays "/". Each getter is
        // dereferenced through equals, so it must not return null.
        if (detail.getCost().equals("/")){
            orderMoney.setText(detail.getCost());
        }else {
            orderMoney.setText("¥"+detail.getCost());
        }
        // The payment type is set before the pay-cost branch below, which reads it again.
        orderPayType.setText(detailBean.getPaymentType());
        if (detail.getVipDiscount().equals("/")){
            orderPayDiscount.setText(detail.getVipDiscount());
        }else {
            orderPayDiscount.setText("¥"+detail.getVipDiscount());
        }
        if (detail.getPayCost().equals("/")){
            orderPayMoney.setText(detail.getPayCost());
        }else {
            // When the payment type equals this specific name, the pay cost is shown without the
            // yuan sign: "30" displays as "30" rather than "¥30".
            if (detailBean.getPaymentType().equals("超势币")){
                orderPayMoney.setText(detail.getPayCost());
            }else {
                orderPayMoney.setText("¥"+detail.getPayCost());
            }
        }
        if (detail.getActualMoney().equals("/")){
            orderRealMoney.setText(detail.getActualMoney());
        }else {
            orderRealMoney.setText("¥"+detail.getActualMoney());
        }
        orderPayTime.setText(detail.getPayTime());
        refundTime.setText(detail.getCancelTime());
        refundStatus.setText(detail.getRefundStatus());
        platformMoney.setText(detail.getPlatformCommission());
        businessMoney.setText(detail.getCorpIncome());
    }
    /**
     * Changes only the status line and leaves the rest of the card as the last setData left it. It
     * also works before setData, because the views exist from construction.
     */
    public void setOrderStatus(String status){
        orderStatus.setText(status);
    }
}
