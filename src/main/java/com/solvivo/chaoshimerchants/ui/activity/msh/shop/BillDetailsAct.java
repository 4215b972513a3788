/*
 * Shows the breakdown of one bill: a header with the bill's type, time and totals above a
 * pull-to-refresh list of its orders that loads more pages as it scrolls. The bill id comes from
 * the launching intent, and both pull-down and scroll-to-end ask the presenter for that bill's
 * list, passing true for a fresh load and false for the next page. The presenter answers through
 * the contract callbacks: update fills or refreshes the list, refreshComplete, loadMoreComplete
 * and upDateError stop the matching spinner, and hasLoadMore turns paging on or off. The adapter
 * is created on the first update, and the header is attached and filled only then.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.bean.BillDatailsBean;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.BillDetailsContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.BillDetialsPresenter;
import com.solvivo.chaoshimerchants.ui.adapter.BillOrderAdapter;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

/**
 * 账单明细
 */
public class BillDetailsAct extends BaseActivity<BillDetialsPresenter> implements BillDetailsContract.View {
    /**
     * rv and ptr are assigned by BillDetailsAct_ViewBinding, which writes the fields directly, so
     * they cannot be private.
     */
    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;


    /**
     * Looked up from headerView in initViews; they only become visible once update has added the
     * header to the list.
     */
    TextView billType, totalMoney, orderMoney, orderNumber, refundMoney;

    /**
     * Sent with every list request; never null after initViews, because a missing extra becomes an
     * empty string.
     */
    private String BillId;
    View headerView;
    /**
     * Holds the empty-state views (layout, image, text) that update shows when the list is empty.
     */
    private View footerView;
    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;
    /**
     * Null until the first update call creates it.
     */
    BillOrderAdapter adp;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("账单明细", R.color.white);

        // Inflated with no parent, so header and footer stay detached until update adds them to
        // rv.
        headerView = LinearLayout.inflate(this, R.layout.header_bill_details, null);
        footerView = LinearLayout.inflate(this, R.layout.footer_view, null);
        //无数据
        noDataLayout = footerView.findViewById(R.id.no_data_layout);
        noDataImage = footerView.findViewById(R.id.no_data_image);
        noDataText = footerView.findViewById(R.id.no_data_text);

        billType = headerView.findViewById(R.id.bill_details_title);
        totalMoney = headerView.findViewById(R.id.bill_details_total_money);
        orderMoney = headerView.findViewById(R.id.bill_details_order_money);
        orderNumber = headerView.findViewById(R.id.bill_details_order_number);
        refundMoney = headerView.findViewById(R.id.bill_details_refund_money);

        // Falling back to "" means the presenter never receives a null id.
        if (getIntent().getStringExtra("getBillId") != null) {
            BillId = getIntent().getStringExtra("getBillId");
        } else {
            BillId = "";
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        // Keeps horizontal swipes from being taken as a pull-to-refresh gesture.
        ptr.disableWhenHorizontalMove(true);

        // false marks a load-more request; the presenter ends it through loadMoreComplete or
        // upDateError(false).
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.getDetailsList(false, BillId);
            }
        });

        // true marks a fresh load; its end comes back through refreshComplete or
        // upDateError(true).
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getDetailsList(true, BillId);
            }
        });

        // Item taps are accepted but do nothing.
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
            }
        });
        // Starts the first load: the automatic refresh runs the refresh listener above, so the
        // list is first requested with isRefresh true.
        ptr.autoRefresh(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int type) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected BillDetialsPresenter createPresenter() {
        return new BillDetialsPresenter(this);
    }


    /**
     * Only the first call builds the adapter over the given list, adds the header and writes the
     * summary; billType joins type and time with two spaces, so type A and time B show as "A  B".
     * Later calls only notify the adapter, so the summary keeps the first response's values.
     */
    @Override
    public void update(BillDatailsBean billDetails, List<BillDatailsBean.DataListBean> billDetailsLis) {
        if (adp == null) {
            adp = new BillOrderAdapter(this, billDetailsLis);
            rv.setAdapter(adp);
            rv.addHeaderView(headerView);

            billType.setText(billDetails.getBillType() + "  " + billDetails.getBillTime());
            totalMoney.setText(billDetails.getTotalBusinessIncome());
            orderNumber.setText(billDetails.getOrderCount());
            orderMoney.setText(billDetails.getTotalCommodityCost());
            refundMoney.setText(billDetails.getTotalOrderRefund());


        } else {
            // The list argument is not handed over here; the rows shown are whatever the adapter's
            // own list holds.
            adp.notifyDataSetChanged();
        }

        // An empty result shows the no-bill message inside the footer and adds the footer to rv; a
        // non-empty result only hides the message.
        if (adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无账单");
            rv.addFooterView(footerView);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    /**
     * Whichever request failed, its spinner is stopped so the user can pull or scroll again.
     */
    @Override
    public void upDateError(boolean isRefresh) {
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
    }

    @Override
    public void hasLoadMore(boolean hasMore) {
        // Turns the load-more trigger at the end of the list on or off.
        rv.setHasLoadMore(hasMore);
    }


}
