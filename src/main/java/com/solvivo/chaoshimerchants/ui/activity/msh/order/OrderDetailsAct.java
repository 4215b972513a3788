/*
 * Shows one order's full details on a single screen and lets the merchant confirm the meal or open
 * printing for it. initViews reads the order number from the launching Intent, wires the two
 * buttons and asks the presenter for the details. The contract's upDateDetails callback then fills
 * the header text views, picks either the regular-dish or the breakfast-package list, decodes the
 * remark and sets button visibility from the status code. Confirming goes through a dialog to the
 * presenter, and upDateSure updates the screen and posts an EventBus event with the order number.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.bean.OrderBreakFastDishBean;
import com.solvivo.chaoshimerchants.bean.OrderDetailsBean;
import com.solvivo.chaoshimerchants.bean.OrderDishBean;
import com.solvivo.chaoshimerchants.event.SureOrderEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.order.contract.OrderDetailsContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.order.presenter.OrderDetailsPresenter;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.PrinterConfigAct;
import com.solvivo.chaoshimerchants.ui.adapter.OrderDetailsBreakfastAdapter;
import com.solvivo.chaoshimerchants.ui.adapter.OrderDetailsGoodsAdapter;
import com.solvivo.chaoshimerchants.utils.StringUtils;
import com.solvivo.chaoshimerchants.widget.dialog.CommonDialog;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.ScrollViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsAct extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {


    /**
     * Order number taken from the "dataString" extra; it is used for loading, printing and
     * confirming, and the screen closes at once when it is empty.
     */
    private String orderNo;


    @BindView(R.id.order_details_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.order_details_tableware_number)
    TextView tablewareNumber;
    @BindView(R.id.order_details_tableware_money)
    TextView tablewareMoney;
    @BindView(R.id.order_details_remarks)
    TextView remarks;

    @BindView(R.id.tableware_view)
    View tablewareView;
    @BindView(R.id.tableware_layout)
    RelativeLayout tablewareLayout;
    @BindView(R.id.order_details_sv)
    ScrollViewFinal sv;
    @BindView(R.id.order_details_printing)
    TextView detailsPrinting;
    @BindView(R.id.order_details_sure)
    TextView detailsSure;
    @BindView(R.id.order_details_printing_layout)
    LinearLayout printingLayout;
    @BindView(R.id.order_linear_ll)
    LinearLayout orderLinearLL;
    /**
     * These views carry no binder annotation and stay null until initViews assigns them with
     * findViewById, so nothing may touch them before that.
     */
    TextView orderNumber;
    TextView createTime;
    TextView orderStatus;
    TextView orderSource;
    TextView tableNumber;
    TextView orderPerson;
    TextView personName;
    TextView orderPhone;
    TextView orderTime;
    TextView orderAccount;
    TextView orderVipLevel;
    TextView orderVipInfo;
    TextView orderMoney;
    TextView orderPayType;
    TextView orderPayDiscount;
    TextView orderPayMoney;
    TextView orderRealMoney;
    TextView orderPayTime;
    TextView refundTime;
    TextView refundStatus;
    TextView platformMoney;
    TextView businessMoney;
    TextView onLineOrderType;
    OrderDetailsGoodsAdapter adp;
    OrderDetailsBreakfastAdapter adapter;
    /**
     * Optional "messageId" extra; when present it and position are passed to the presenter's
     * setMessageType before details are requested.
     */
    private String messageId;
    /**
     * Extra "position", defaulting to 0 when the Intent does not carry it.
     */
    private int position;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_details;
    }

    /**
     * Returns false, so this screen only posts events (see upDateSure) and never subscribes to
     * any.
     */
    @Override
    protected boolean isregisterEventBus() {
        return false;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {

        setToolBar("订单详情", R.color.white);

        orderNo = getIntent().getStringExtra("dataString");
        messageId = getIntent().getStringExtra("messageId");
        position = getIntent().getIntExtra("position", 0);

        // The view lookups come before the empty-order check, so they run even for a screen that
        // finishes straight away.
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
        onLineOrderType = findViewById(R.id.order_card_order_type);

        // With no order number there is nothing to load, and returning here skips every presenter
        // call and button wiring below.
        if (StringUtils.isEmptyOrNull(orderNo)) {
            finish();
            return;
        }
        if (!StringUtils.isEmptyOrNull(messageId)) {
            mPresenter.setMessageType(messageId, position);
        }
        // The request is made before the RecyclerView gets its layout manager; that still works
        // because the adapter is set only later, when the result arrives in upDateDetails.
        mPresenter.getDetails(orderNo);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());

        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // opens one printer screen or one dialog, not two; bindAutoDispose from the base class
        // ties each subscription to this screen.
        RxView.clicks(detailsPrinting).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid -> startActString(PrinterConfigAct.class, orderNo));
        RxView.clicks(detailsSure).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid -> showDialog());
    }

    /**
     * Confirming in the dialog sends the order to the presenter and closes the dialog; the screen
     * changes only later, in upDateSure, which is the contract's success callback.
     */
    private void showDialog() {
        CommonDialog dialog = new CommonDialog(this);

        dialog.setSureOrder("提示",
                "是否确认用餐", () -> {
                    mPresenter.setSureOrder(orderNo);
                    dialog.dismiss();
                });
        dialog.show();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The tag is ignored: every request shares one progress dialog, which dismissLoading hides.
     */
    @Override
    public void showLoading(int tag) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int tag) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter(this);
    }


    @Override
    public void upDateDetails(OrderDetailsBean orderDetailsBean, OrderDishBean bean, OrderBreakFastDishBean breakFastDishBean) {
        orderNumber.setText(orderDetailsBean.getOrderNo());
        createTime.setText(orderDetailsBean.getCreateTime());
        orderStatus.setText(orderDetailsBean.getStatusDesc());
        orderSource.setText(orderDetailsBean.getOrderSource());
        tableNumber.setText(orderDetailsBean.getTableNo());
        orderPerson.setText(orderDetailsBean.getCount());
        personName.setText(orderDetailsBean.getContactName());
        orderPhone.setText(orderDetailsBean.getContactPhone());
        orderTime.setText(orderDetailsBean.getOrderTime());
        orderAccount.setText(orderDetailsBean.getUserName());
        orderVipLevel.setText(orderDetailsBean.getVipLevelInfo());
        orderVipInfo.setText(orderDetailsBean.getVipDesc());
        // Maps the online-order code to a label: "0", "1" and "2" each get their own text, and any
        // other value, null included, gets the catch-all "全部".
        onLineOrderType.setText("0".equals(orderDetailsBean.getOnlineOrder()) ? "线上点餐" : "1".equals(orderDetailsBean.getOnlineOrder()) ? "扫码点餐" : "2".equals(orderDetailsBean.getOnlineOrder()) ? "早餐订单" : "全部");
        if (orderDetailsBean.getCost().equals("/")) {
            orderMoney.setText(orderDetailsBean.getCost());
        } else {
            orderMoney.setText("¥" + orderDetailsBean.getCost());
        }
        orderPayType.setText(orderDetailsBean.getPaymentType());
        if (orderDetailsBean.getVipDiscount().equals("/")) {
            orderPayDiscount.setText(orderDetailsBean.getVipDiscount());
        } else {
            orderPayDiscount.setText("¥" + orderDetailsBean.getVipDiscount());
        }
        if (orderDetailsBean.getPayCost().equals("/")) {
            orderPayMoney.setText(orderDetailsBean.getPayCost());
        } else {
            // With that one payment type the paid amount is shown without the currency sign; every
            // other type gets "¥".
            if (orderDetailsBean.getPaymentType().equals("超势币")) {
                orderPayMoney.setText(orderDetailsBean.getPayCost());
            } else {
                orderPayMoney.setText("¥" + orderDetailsBean.getPayCost());
            }
        }

        if (orderDetailsBean.getActualMoney().equals("/")) {
            orderRealMoney.setText(orderDetailsBean.getActualMoney());
        } else {
            orderRealMoney.setText("¥" + orderDetailsBean.getActualMoney());
        }


        orderPayTime.setText(orderDetailsBean.getPayTime());
        refundTime.setText(orderDetailsBean.getCancelTime());
        refundStatus.setText(orderDetailsBean.getRefundStatus());
        platformMoney.setText(orderDetailsBean.getPlatformCommission());
        if (orderDetailsBean.getPlatformCommission().equals("/")) {
            platformMoney.setText(orderDetailsBean.getPlatformCommission());
        } else {
            platformMoney.setText("¥" + orderDetailsBean.getPlatformCommission());
        }
        if (orderDetailsBean.getCorpIncome().equals("/")) {
            businessMoney.setText(orderDetailsBean.getCorpIncome());
        } else {
            businessMoney.setText("¥" + orderDetailsBean.getCorpIncome());
        }


        // The regular dish list wins over the breakfast list: the breakfast branch is taken only
        // when bean is null or its data list is empty.
        if (bean != null && bean.getDataList().size() > 0) {
            orderLinearLL.setVisibility(View.VISIBLE);
            List<OrderDishBean.DataListBean.DishListBean> listBeans = new ArrayList<>();
            // Flattens the dish groups into one list in group order, skipping empty groups; groups
            // of 2, 0 and 3 dishes give 5 rows.
            for (int i = 0; i < bean.getDataList().size(); i++) {
                if (bean.getDataList().get(i).getDishList().size() > 0) {
                    listBeans.addAll(bean.getDataList().get(i).getDishList());
                }
            }

            adp = new OrderDetailsGoodsAdapter(this, listBeans);
            rv.setAdapter(adp);
            // The tableware count reuses the order's headcount, so "3" becomes "x 3".
            tablewareNumber.setText("x " + orderDetailsBean.getCount());
            tablewareMoney.setText("¥ " + bean.getTableCost());
            if (!TextUtils.isEmpty(bean.getRemark())) {
                String data = bean.getRemark();
                // The remark may be URL-encoded up to three times. Before each decode, any "%" not
                // followed by two hex digits becomes "%25", so URLDecoder cannot throw on a stray
                // percent, and each "+" becomes "%2B", so it is kept instead of turned into a
                // space. For example "50%+off" becomes "50%25%2Boff" and decodes back to
                // "50%+off", while "a%2520b" becomes "a%20b" after one round and "a b" after the
                // next.
                try {
                    data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    data = data.replaceAll("\\+", "%2B");
                    data = URLDecoder.decode(data, "UTF-8");
                    data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    data = data.replaceAll("\\+", "%2B");
                    data = URLDecoder.decode(data, "UTF-8");
                    data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    data = data.replaceAll("\\+", "%2B");
                    data = URLDecoder.decode(data, "UTF-8");
                    remarks.setText("备注：" + data);
                } catch (Exception e1) {
                    // If any step above throws, data already holds the result of the steps that
                    // succeeded, so this fallback runs two more rounds on that partial text, not
                    // on the raw remark.
                    try {
                        data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                        data = data.replaceAll("\\+", "%2B");
                        data = URLDecoder.decode(data, "UTF-8");
                        data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                        data = data.replaceAll("\\+", "%2B");
                        data = URLDecoder.decode(data, "UTF-8");
                        remarks.setText("备注：" + data);
                    } catch (Exception e2) {
                        try {
                            data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                            data = data.replaceAll("\\+", "%2B");
                            data = URLDecoder.decode(data, "UTF-8");
                            remarks.setText("备注：" + data);
                        } catch (Exception e3) {
                            remarks.setText("备注：" + data);
                        }
                    }
                }

            }

            tablewareView.setVisibility(View.VISIBLE);
            tablewareLayout.setVisibility(View.VISIBLE);
        } else if (breakFastDishBean != null && breakFastDishBean.getPackageList().size() > 0) {
            orderLinearLL.setVisibility(View.VISIBLE);
            adapter = new OrderDetailsBreakfastAdapter(OrderDetailsAct.this, breakFastDishBean.getPackageList());
            rv.setAdapter(adapter);
            if (!TextUtils.isEmpty(breakFastDishBean.getRemark())) {
                String data = breakFastDishBean.getRemark();
                try {
                    data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    data = data.replaceAll("\\+", "%2B");
                    data = URLDecoder.decode(data, "UTF-8");
                    data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    data = data.replaceAll("\\+", "%2B");
                    data = URLDecoder.decode(data, "UTF-8");
                    data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    data = data.replaceAll("\\+", "%2B");
                    data = URLDecoder.decode(data, "UTF-8");
                    remarks.setText("备注：" + data);
                } catch (Exception e1) {
                    try {
                        data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                        data = data.replaceAll("\\+", "%2B");
                        data = URLDecoder.decode(data, "UTF-8");
                        data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                        data = data.replaceAll("\\+", "%2B");
                        data = URLDecoder.decode(data, "UTF-8");
                        remarks.setText("备注：" + data);
                    } catch (Exception e2) {
                        try {
                            data = data.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                            data = data.replaceAll("\\+", "%2B");
                            data = URLDecoder.decode(data, "UTF-8");
                            remarks.setText("备注：" + data);
                        } catch (Exception e3) {
                            remarks.setText("备注：" + data);
                        }
                    }
                }

            }
            tablewareView.setVisibility(View.GONE);
            tablewareLayout.setVisibility(View.GONE);
        } else if (bean == null || bean.getDataList().size() == 0) {
            orderLinearLL.setVisibility(View.GONE);
        }


        // Status codes split three ways: "1", "11", "12" and "23" hide confirm but keep printing;
        // "6" and "13" hide both buttons and their layout; any other code shows both buttons.
        if (orderDetailsBean.getStatus().equals("1") || orderDetailsBean.getStatus().equals("6") || orderDetailsBean.getStatus().equals("11") || orderDetailsBean.getStatus().equals("12")
                || orderDetailsBean.getStatus().equals("13") || orderDetailsBean.getStatus().equals("23")) {
            detailsSure.setVisibility(View.GONE);
            if (orderDetailsBean.getStatus().equals("1") || orderDetailsBean.getStatus().equals("11") || orderDetailsBean.getStatus().equals("12") || orderDetailsBean.getStatus().equals("23")) {
                printingLayout.setVisibility(View.VISIBLE);
                detailsPrinting.setVisibility(View.VISIBLE);
            } else {
                detailsPrinting.setVisibility(View.GONE);
                printingLayout.setVisibility(View.GONE);
            }
        } else {
            detailsPrinting.setVisibility(View.VISIBLE);
            detailsSure.setVisibility(View.VISIBLE);
            printingLayout.setVisibility(View.VISIBLE);
        }

        // The scroll view is made visible only after every field is filled, so a half-filled
        // screen never shows.
        sv.setVisibility(View.VISIBLE);
    }

    @Override
    public void upDateSure() {
        detailsSure.setVisibility(View.GONE);
        orderStatus.setText("待评价");
        EventBus.getDefault().post(new SureOrderEvent(orderNo, -1));
    }
}
