/*
 * Displays each order on the home list as a card: a title picked from the online-order code, plus
 * status, time, headcount, table, masked phone and price, with the visible rows chosen by the
 * order source. The action buttons depend on the status code. Tapping confirm posts a
 * SureOrderEvent on the default EventBus carrying the order number and row position, and a
 * subscriber handles it. Tapping the menu button opens PrinterConfigAct with the order number.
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
import com.solvivo.chaoshimerchants.bean.OrderBean;
import com.solvivo.chaoshimerchants.event.SureOrderEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.PrinterConfigAct;
import com.solvivo.chaoshimerchants.utils.SplitPhoneEdixtUtil;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeOrderAdapter extends SuperBaseAdapter<OrderBean> {
    Context mContext;
    List<OrderBean> mData = new ArrayList<>();
    /**
     * Always two decimals, so a payment of 12.5 is shown as 12.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public HomeOrderAdapter(Context context, List<OrderBean> data) {
        super(context, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected int getItemViewLayoutId(int position, OrderBean item) {
        return R.layout.item_home_order;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean item, int position) {

        // Online-order code "2" gives the breakfast-order title and "1" the scan-to-order title.
        // Any other code gives the online-ordering title, which is also the initial value.
        String title="线上点餐";
        if(item.getOnlineOrder().equals("2")){
            title="早餐订单";
        }else if (item.getOnlineOrder().equals("1")){
            title="扫码点餐";
        }else {
            title="线上点餐";
        }
        // Table and phone fall back to "/" when empty. The phone is masked by hidePhoneNum and
        // shown as "/" when that returns an empty string. The same masked value fills both phone
        // rows, and only one of them is visible below.
        holder.setText(R.id.item_home_order_title,title)
                .setText(R.id.item_home_order_status,item.getStatusDesc())
                .setText(R.id.item_home_order_time,item.getOrderTime())
                .setText(R.id.item_home_order_number,item.getCount()+"人")
                .setText(R.id.item_home_order_table_number,StringUtils.isEmptyOrNull(item.getTableNo())?"/":item.getTableNo())
                .setText(R.id.item_home_order_phone,SplitPhoneEdixtUtil.hidePhoneNum(item.getContactUserPhone()).equals("")?"/":SplitPhoneEdixtUtil.hidePhoneNum(item.getContactUserPhone()))
                .setText(R.id.item_home_order_phone_user1, SplitPhoneEdixtUtil.hidePhoneNum(item.getContactUserPhone()).equals("")?"/":SplitPhoneEdixtUtil.hidePhoneNum(item.getContactUserPhone()));

        LinearLayout numberTimeLinear=holder.getView(R.id.item_home_order_time_linear);
        LinearLayout numberNumberLinear=holder.getView(R.id.item_home_order_number_linear);
        LinearLayout numberTableNumberLinear=holder.getView(R.id.item_home_order_table_number_linear);
        LinearLayout numberPhone1Linear=holder.getView(R.id.item_home_order_phone_user1_linear);
        LinearLayout numberPhoneLinear=holder.getView(R.id.item_home_order_phone_linear);
        // Orders whose source is the on-site shop show only the second phone row and hide time,
        // headcount, table and the first phone row. Every other source shows those four and hides
        // the second phone row. Both branches set all five rows, so the result does not depend on
        // what the view showed before.
        if(item.getOrderSource().equals("现场商铺")){
            numberPhone1Linear.setVisibility(View.VISIBLE);
            numberPhoneLinear.setVisibility(View.GONE);
            numberTableNumberLinear.setVisibility(View.GONE);
            numberNumberLinear.setVisibility(View.GONE);
            numberTimeLinear.setVisibility(View.GONE);
        }else{
            numberPhone1Linear.setVisibility(View.GONE);
            numberTimeLinear.setVisibility(View.VISIBLE);
            numberNumberLinear.setVisibility(View.VISIBLE);
            numberTableNumberLinear.setVisibility(View.VISIBLE);
            numberPhoneLinear.setVisibility(View.VISIBLE);
        }
        // A payment that parses as a number is formatted to two decimals, so "12.5" becomes "¥
        // 12.50". If parsing throws, the raw payment string is shown after the currency sign
        // instead.
        try {
            holder.setText(R.id.item_home_order_price,"¥ "+df.format(Double.valueOf(item.getPayment())));
        } catch (Exception e) {
            holder.setText(R.id.item_home_order_price,"¥ "+item.getPayment());
        }


        TextView menuView=holder.getView(R.id.item_home_order_menu);
        TextView sureView=holder.getView(R.id.item_home_order_sure);
        // Statuses 1, 6, 11, 12, 13 and 23 hide the confirm button. Of those, 1, 11 and 12 keep
        // the menu button, while 6, 13 and 23 hide both. Any other status, e.g. 3, shows both
        // buttons.
        if (item.getStatus().equals("1")||item.getStatus().equals("6")||item.getStatus().equals("11")||item.getStatus().equals("12")||item.getStatus().equals("13")||item.getStatus().equals("23")) {
            sureView.setVisibility(View.GONE);
            if (item.getStatus().equals("1")||item.getStatus().equals("11")||item.getStatus().equals("12")){
                menuView.setVisibility(View.VISIBLE);
            }else {
                menuView.setVisibility(View.GONE);
            }
        } else {
            menuView.setVisibility(View.VISIBLE);
            sureView.setVisibility(View.VISIBLE);
        }

        // The lambda captures the position this row was bound with, so the posted position matches
        // the list only until the list changes.
        holder.setOnClickListener(R.id.item_home_order_sure,view -> EventBus.getDefault().post(new SureOrderEvent(item.getOrderNo(),position)));

        // Opens the printer configuration screen, passing the order number under the "dataString"
        // key.
        holder.setOnClickListener(R.id.item_home_order_menu,v ->{
            //跳转
            Intent intent=new Intent(mContext, PrinterConfigAct.class);
            intent.putExtra("dataString", item.getOrderNo());
            mContext.startActivity(intent);
        });

    }
}
