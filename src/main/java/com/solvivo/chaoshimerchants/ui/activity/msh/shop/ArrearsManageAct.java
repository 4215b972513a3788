/*
 * Shows a pull-to-refresh, paged list of arrears records under a header of running totals, and
 * lets the user narrow the list through a filter dialog. The four filter strings are shared state.
 * Pull-to-refresh, load-more and both dialog callbacks all send their current values, so a filter
 * stays in force for later pages. Results come back through the contract callbacks: update fills
 * the list and totals, refreshComplete, loadMoreComplete and upDateError stop the matching
 * spinner, and hasLoadMore turns paging on or off. initViews ends with an automatic refresh, which
 * starts the first load.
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
import com.solvivo.chaoshimerchants.bean.ArrearsBean;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.ArrearsManageContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.ArrearsManagePresenter;
import com.solvivo.chaoshimerchants.ui.adapter.ArrearsManageAdapter;
import com.solvivo.chaoshimerchants.widget.dialog.ArrearsManageDialog;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ArrearsManageAct extends BaseActivity<ArrearsManagePresenter> implements ArrearsManageContract.View {

    @BindView(R.id.pull_refresh_rv)
     RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;

    @BindView(R.id.needsx)
    TextView needsx;

    private ArrearsManageAdapter adp;
    private View headerView;
    private View footerView;

    private ArrearsManageDialog filterDialog;


    /**
     * These filter values go with every list request. They start empty, so the first automatic
     * refresh sends all four as empty strings, and onConfirm in the dialog puts them back to
     * empty.
     */
    private String balanceType="";
    private String status="";
    private String createTime="";
    /**
     * Both dialog callbacks set this to empty, and it is otherwise only passed on to the
     * presenter.
     */
    private String isStatus="";


    /**
     * These total views live inside headerView, not the activity layout, so initViews finds them
     * by hand instead of binding them.
     */
    private TextView surplusMoney;
    private TextView repaymentMoney;
    private TextView arrearsMoney;


    /**
     * The empty-state views sit in the footer view, which is attached only when an update finds
     * the list empty.
     */
    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_arrears_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("欠款管理", R.color.white);
        // The header and footer are inflated without a parent. update attaches the header when it
        // first creates the adapter, and it adds the footer when the data is empty.
        headerView= LinearLayout.inflate(this, R.layout.header_arrears_manage,null);

        footerView = LinearLayout.inflate(this, R.layout.footer_view, null);

        surplusMoney = headerView.findViewById(R.id.header_arrears_surplus);
        repaymentMoney = headerView.findViewById(R.id.header_arrears_repayment);
        arrearsMoney=headerView.findViewById(R.id.header_arrears_arrears);


        noDataLayout=footerView.findViewById(R.id.no_data_layout);
        noDataImage=footerView.findViewById(R.id.no_data_image);
        noDataText=footerView.findViewById(R.id.no_data_text);
        // The dialog is created here, and ShowDialog still rebuilds it if the field is null.
        filterDialog = new ArrearsManageDialog(this,getSupportFragmentManager());
        Drawable drawable= getResources().getDrawable(R.mipmap.ic_search_filter);
        // setCompoundDrawables draws the drawable at its own bounds, so without this call the
        // filter icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        needsx.setCompoundDrawables(null,null,drawable,null);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {

                // false marks this request as a load-more. The same flag comes back in upDateError
                // to pick which spinner to stop.
                mPresenter.getBalanceSheetList(false,balanceType,status,createTime,isStatus);

            }
        });

        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // true marks this request as a refresh, and upDateError(true) ends this gesture.
                mPresenter.getBalanceSheetList(true,balanceType,status,createTime,isStatus);
            }
        });

        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {

            }
        });

        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap opens the dialog once.
        RxView.clicks(needsx).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> ShowDialog());

        // Starting the refresh programmatically fires onRefreshBegin, which makes the initial
        // request with all filters empty.
        ptr.autoRefresh(true);
    }



    private void ShowDialog() {

        if (filterDialog == null)
            filterDialog = new ArrearsManageDialog(this,getSupportFragmentManager());


        // A new listener is installed on every open, and its callbacks write straight into this
        // activity's filter fields.
        filterDialog.setDialog(new ArrearsManageDialog.OnConfirmClickListener() {

            @Override
            public void onConfirm(Integer type) {
                balanceType="";
                status="";
                status="";
                createTime="";
                isStatus="";
                mPresenter.getBalanceSheetList(true,balanceType,status,createTime,isStatus);
            }

            @Override
            public void onSubmitConfirm(String balance_Type, String balance_Status, String create_Time) {

                // The dialog's choices are copied in before the request, so later load-more calls
                // keep using them. The dialog closes only after the refresh has been issued.
                balanceType=balance_Type;
                status=balance_Status;
                createTime=create_Time;
                isStatus="";
                mPresenter.getBalanceSheetList(true,balanceType,status,createTime,isStatus);
                filterDialog.dismiss();

            }

        });

        filterDialog.show();

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int requestCode) {
        // requestCode is ignored, so every request shares one progress dialog.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int requestCode) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected ArrearsManagePresenter createPresenter() {
        return new ArrearsManagePresenter(this);
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    @Override
    public void upDateError(boolean isRefresh) {
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else  {
            rv.onLoadMoreComplete();
        }
    }

    @Override
    public void update(ArrearsBean arrearsBean,List<ArrearsBean.DataListBean> list) {
        // The adapter is built once, from the list in the first call. Later calls only notify and
        // ignore the list argument, so new rows show up only if they were placed in the list the
        // adapter already holds.
        if(adp==null){
            adp=new ArrearsManageAdapter(this,list);
            rv.setAdapter(adp);
            // The header is added once, in the same step that creates the adapter.
            rv.addHeaderView(headerView);
        }else {
            adp.notifyDataSetChanged();
        }
        // The totals come from arrearsBean on every update, whatever the list holds.
        surplusMoney.setText(arrearsBean.getTotalSurplusAmount());
        repaymentMoney.setText(arrearsBean.getTotalPayAmount());
        arrearsMoney.setText(arrearsBean.getTotalAmount());
        // Emptiness is checked on the adapter's data, not on the list argument. When it is empty,
        // the footer's placeholder image and text are set and the footer is attached.
        if (adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无欠款明细");
            rv.addFooterView(footerView);
        }else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasLoadMore) {
        rv.setHasLoadMore(hasLoadMore);
    }
}
