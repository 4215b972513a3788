/*
 * Shows a pull-to-refresh, pageable list of statistics records that can be filtered by a
 * settlement date range. Pull-down refresh, the list's load-more and the filter dialog all call
 * the presenter's getCateringBillInfoList with the two stored date fields. They pass true from
 * refresh and the dialog, and false from load-more. The presenter answers through the View
 * methods: update() switches between the list and an empty-state panel, and refreshComplete,
 * loadMoreComplete, upDateError and hasLoadMore stop the matching indicator or set whether more
 * pages remain.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.solvivo.chaoshimerchants.bean.QueryOrderBean;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.QueryOrderContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.QueryOrderPresenter;
import com.solvivo.chaoshimerchants.ui.adapter.QueryOrderAdapter;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.dialog.QueryOrderDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class QueryOrderAct extends BaseActivity<QueryOrderPresenter> implements QueryOrderContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.needsx)
    TextView needsx;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    QueryOrderAdapter adapter;
    QueryOrderDialog billSearchDialog;

    /**
     * These dates are the range sent with every list request. Both start empty and go back to
     * empty when the dialog's onConfirm fires, so refresh and load-more keep reusing the last
     * range submitted.
     */
    private String settlementDateStart = "";
    private String settlementDateEnd = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("查询统计", R.color.white);

        // setCompoundDrawables draws nothing for a drawable without bounds. The filter icon is
        // therefore sized to its minimum width and height before it is placed on the right of the
        // label.
        Drawable drawable_more = getResources().getDrawable(R.mipmap.ic_search_filter);
        drawable_more.setBounds(0, 0, drawable_more.getMinimumWidth(), drawable_more.getMinimumHeight());
        needsx.setCompoundDrawables(null, null, drawable_more, null);

        // Created up front; ShowDialog still recreates it if this reference is ever null.
        billSearchDialog = new QueryOrderDialog(this, getSupportFragmentManager());

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        // Keeps a mostly sideways drag from starting a pull-to-refresh.
        ptr.disableWhenHorizontalMove(true);

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // false marks a load-more request; upDateError reads the same flag to decide which
                // indicator to stop.
                mPresenter.getCateringBillInfoList(false, settlementDateStart, settlementDateEnd);
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getCateringBillInfoList(true, settlementDateStart, settlementDateEnd);
            }
        });
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
            }
        });

        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // opens the dialog once.
        RxView.clicks(needsx)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> {
                    ShowDialog();
                });

        // Fires the refresh listener at start, so the first load goes out with both dates empty.
        ptr.autoRefresh(true);
    }

    private void ShowDialog() {
        if (billSearchDialog == null)
            billSearchDialog = new QueryOrderDialog(this, getSupportFragmentManager());

        // A new listener is attached on every opening, and its callbacks write straight into this
        // activity's date fields.
        billSearchDialog.setDialog(new QueryOrderDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer type) {
                // Clears the range and reloads with the refresh flag; the type argument is not
                // used.
                settlementDateStart = "";
                settlementDateEnd = "";
                mPresenter.getCateringBillInfoList(true, settlementDateStart, settlementDateEnd);
            }

            @Override
            public void onSubmitConfirm(String startTime, String endTime, String status) {
                settlementDateStart = startTime;
                settlementDateEnd = endTime;
                mPresenter.getCateringBillInfoList(true, settlementDateStart, settlementDateEnd);
                // Only the submit path dismisses the dialog from here.
                billSearchDialog.dismiss();
            }
        });
        billSearchDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int type) {
        // The type argument is ignored, and every request shows the same static progress dialog.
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
    protected QueryOrderPresenter createPresenter() {
        return new QueryOrderPresenter(this);
    }

    @Override
    public void update(List<QueryOrderBean> list) {
        if (adapter == null) {
            adapter = new QueryOrderAdapter(this, list);
            rv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // The empty check reads the adapter's data, not the incoming list. With zero rows the
        // whole refresh frame is hidden, so pulling to reload is unavailable until rows return and
        // only the filter dialog can request data.
        if (adapter.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无统计");
        } else {
            noDataLayout.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    @Override
    public void upDateError(boolean refreshOrLoadMore) {
        // true means the failed request was a refresh, so the pull header is closed; false stops
        // the load-more footer instead.
        if (refreshOrLoadMore) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean more) {
        // Sets whether the list keeps offering load-more after this page.
        rv.setHasLoadMore(more);
    }
}
