package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.bean.OrderBreakFastDishBean;
import com.solvivo.chaoshimerchants.bean.OrderDetailsBean;
import com.solvivo.chaoshimerchants.bean.OrderDishBean;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.PrinterConfigContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.PrinterConfigPresenter;
import com.solvivo.chaoshimerchants.ui.adapter.OrderDetailsBreakfastAdapter;
import com.solvivo.chaoshimerchants.ui.adapter.OrderDetailsGoodsAdapter;
import com.solvivo.chaoshimerchants.utils.StringUtils;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.ScrollViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Print preview of one order (extra "dataString" = order number): its dishes or breakfast
 * packages, tableware, remark and amounts. The title-bar action "打印" sends it to the cloud
 * printer.
 */
public class PrinterConfigAct extends BaseActivity<PrinterConfigPresenter> implements PrinterConfigContract.View {

    @BindView(R.id.needsx)
    TextView needsx;
    @BindView(R.id.printer_config_sv)
    ScrollViewFinal sv;
    @BindView(R.id.printer_config_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.tableware_view)
    View tablewareView;
    @BindView(R.id.tableware_layout)
    RelativeLayout tablewareLayout;
    @BindView(R.id.order_details_tableware_number)
    TextView tablewareNumber;
    @BindView(R.id.order_details_tableware_money)
    TextView tablewareMoney;
    @BindView(R.id.order_details_remarks)
    TextView remarks;
    @BindView(R.id.order_details_total_money)
    TextView totalMoney;
    @BindView(R.id.order_details_real_money)
    TextView realMoney;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_printer_config;
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("打印预览", R.color.white);
        needsx.setText("打印");
        String orderNo = getIntent().getStringExtra("dataString");
        if (StringUtils.isEmptyOrNull(orderNo)) {
            finish();
            return;
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.getDetails(orderNo);
        // The presenter prints the order it was last asked to load, so a tap before the details
        // arrive still prints this order.
        RxView.clicks(needsx).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> mPresenter.setPrintInfo());
    }

    @Override
    protected PrinterConfigPresenter createPresenter() {
        return new PrinterConfigPresenter(this);
    }

    @Override
    public void showLoading(int tag) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int tag) {
        MProgressDialog.dismissProgress();
    }

    @Override
    public void upDateDetails(OrderDetailsBean vo, OrderDishBean dishBean, OrderBreakFastDishBean breakFastDishBean) {
        String remark;
        if (dishBean != null) {
            // All groups' dishes in one list, as on the details screen.
            List<OrderDishBean.DataListBean.DishListBean> dishes = new ArrayList<>();
            for (OrderDishBean.DataListBean group : dishBean.getDataList()) {
                dishes.addAll(group.getDishList());
            }
            rv.setAdapter(new OrderDetailsGoodsAdapter(this, dishes));
            tablewareNumber.setText("x " + vo.getCount());
            tablewareMoney.setText("¥ " + dishBean.getTableCost());
            tablewareView.setVisibility(View.VISIBLE);
            tablewareLayout.setVisibility(View.VISIBLE);
            remark = dishBean.getRemark();
        } else {
            // Breakfast orders list packages and have no tableware row.
            rv.setAdapter(new OrderDetailsBreakfastAdapter(this, breakFastDishBean.getPackageList()));
            tablewareView.setVisibility(View.GONE);
            tablewareLayout.setVisibility(View.GONE);
            remark = breakFastDishBean.getRemark();
        }
        remarks.setText(TextUtils.isEmpty(remark) ? "备注：无" : "备注：" + decodeRemark(remark));
        // "/" marks an absent amount and is shown without the currency sign.
        totalMoney.setText(vo.getCost().equals("/") ? vo.getCost() : "¥" + vo.getCost());
        realMoney.setText(vo.getActualMoney().equals("/") ? vo.getActualMoney() : "¥" + vo.getActualMoney());
        sv.setVisibility(View.VISIBLE);
    }

    /**
     * Remarks may arrive URL-encoded up to three times. Each round first protects a '%' that is
     * not an escape and a literal '+', and the rounds stop at the first one that fails.
     */
    private String decodeRemark(String data) {
        for (int i = 0; i < 3; i++) {
            try {
                data = URLDecoder.decode(data.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B"), "UTF-8");
            } catch (Exception e) {
                break;
            }
        }
        return data;
    }
}
