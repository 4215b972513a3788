/*
 * Binds each order row: a title picked from the online-order code, masked phone and user fields, a
 * block of detail rows shown or hidden by order source, a two-decimal price, and confirm and menu
 * buttons chosen by status. The confirm button posts a SureAllOrderEvent with the order number and
 * row position for an EventBus subscriber to handle. The menu button opens PrinterConfigAct for
 * the order directly.
 */
package com.solvivo.chaoshimerchants.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseViewHolder;
import com.solvivo.chaoshimerchants.base.SuperBaseAdapter;
import com.solvivo.chaoshimerchants.bean.AllOrderBean;
import com.solvivo.chaoshimerchants.event.SureAllOrderEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.PrinterConfigAct;
import com.solvivo.chaoshimerchants.utils.SplitPhoneEdixtUtil;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllOrderAdapter extends SuperBaseAdapter<AllOrderBean> {

    List<AllOrderBean> mData = new ArrayList<>();
    DecimalFormat df = new DecimalFormat("0.00");
    Context mContext;

    public AllOrderAdapter(Context context, List<AllOrderBean> data) {
        super(context, data);
        mContext = context;
        this.mData = data;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, final AllOrderBean item, int position) {
        // Online-order code "2" gives the breakfast-order title, "1" gives the scan-to-order
        // title, and any other value gives the online-order title. The masked phone and the masked
        // user name each fall back to "/" when the masking result is empty.
        holder.setText(R.id.item_home_order_title, item.getOnlineOrder().equals("2")?"早餐订单":item.getOnlineOrder().equals("1")?"扫码点餐":"线上点餐")
                .setText(R.id.item_home_order_status, item.getStatusDesc())
                .setText(R.id.item_home_order_time, item.getOrderTime())
                .setText(R.id.item_home_order_number, item.getCount() + "人")
                .setText(R.id.item_home_order_table_number, StringUtils.isEmptyOrNull(item.getTableNo()) ? "/" : item.getTableNo())
                .setText(R.id.item_home_order_phone, (SplitPhoneEdixtUtil.hidePhoneNum(item.getContactUserPhone()).equals("")?"/":SplitPhoneEdixtUtil.hidePhoneNum(item.getContactUserPhone())))
                .setText(R.id.item_home_order_phone_user1, (SplitPhoneEdixtUtil.hidePhoneNum(item.getUserName()).equals("")?"/":SplitPhoneEdixtUtil.hidePhoneNum(item.getUserName())));

        LinearLayout numberTimeLinear = holder.getView(R.id.item_home_order_time_linear),
                numberNumberLinear = holder.getView(R.id.item_home_order_number_linear),
                numberTableNumberLinear = holder.getView(R.id.item_home_order_table_number_linear),
                numberPhone1Linear = holder.getView(R.id.item_home_order_phone_user1_linear),
                numberPhoneLinear = holder.getView(R.id.item_home_order_phone_linear);

        // Orders from the on-site shop source show only the user row. Every other source shows the
        // time, party size, table and phone rows instead.
        if (item.getOrderSource().equals("现场商铺")) {
            numberPhone1Linear.setVisibility(View.VISIBLE);
            numberPhoneLinear.setVisibility(View.GONE);
            numberTableNumberLinear.setVisibility(View.GONE);
            numberNumberLinear.setVisibility(View.GONE);
            numberTimeLinear.setVisibility(View.GONE);
        } else {
            numberPhone1Linear.setVisibility(View.GONE);
            numberTimeLinear.setVisibility(View.VISIBLE);
            numberNumberLinear.setVisibility(View.VISIBLE);
            numberTableNumberLinear.setVisibility(View.VISIBLE);
            numberPhoneLinear.setVisibility(View.VISIBLE);
        }
        // Example: payment "12.5" shows "¥ 12.50", and null or empty shows "¥ 0.00". Text that
        // Double cannot parse, such as "abc", lands in the catch and is shown raw as "¥ abc".
        try {
            if (item.getPayment()!=null&&!item.getPayment().equals("")) {
                holder.setText(R.id.item_home_order_price, "¥ " + df.format(Double.valueOf(item.getPayment())));
            } else {
                holder.setText(R.id.item_home_order_price, "¥ " + "0.00");
            }
        } catch (Exception e) {
            holder.setText(R.id.item_home_order_price, "¥ " + item.getPayment());
        }

        TextView menuView = holder.getView(R.id.item_home_order_menu), sureView = holder.getView(R.id.item_home_order_sure);
        // Statuses 1, 6, 11, 12, 13 and 23 hide the confirm button, and of these only 1, 11 and 12
        // keep the menu button. Any other status shows both buttons.
        if (item.getStatus().equals("1") || item.getStatus().equals("6") || item.getStatus().equals("11") || item.getStatus().equals("12") || item.getStatus().equals("13") || item.getStatus().equals("23")) {
            sureView.setVisibility(View.GONE);
            if (item.getStatus().equals("1") || item.getStatus().equals("11") || item.getStatus().equals("12")) {
                menuView.setVisibility(View.VISIBLE);
            } else {
                menuView.setVisibility(View.GONE);
            }
        } else {
            menuView.setVisibility(View.VISIBLE);
            sureView.setVisibility(View.VISIBLE);
        }
        // The row position sent is the one captured when this row was last bound.
        holder.setOnClickListener(R.id.item_home_order_sure, v -> {

            EventBus.getDefault().post(new SureAllOrderEvent(item.getOrderNo(),position));

        });
        holder.setOnClickListener(R.id.item_home_order_menu, v -> {

            Intent intent = new Intent(mContext, PrinterConfigAct.class);
            intent.putExtra("dataString",item.getOrderNo());
            mContext.startActivity(intent);
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, AllOrderBean item) {
        return R.layout.item_home_order;
    }
}
