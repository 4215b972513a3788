/*
 * Shows a pull-to-refresh, paged list of bills, filtered by a start date, end date and status
 * picked in a search dialog, and lets the user confirm a bill. Every request sends the current
 * filter fields, so they hold across refresh and load-more. A BillEvent from the event bus passes
 * its bill id to the presenter's getTEXT. The upDataText callback then opens a BillDialog, and
 * submitting it confirms that bill. ConfirmBillSuccess reloads the list and closes the dialog. The
 * empty-state views belong to the activity layout itself, so an empty result hides the whole
 * refresh layout.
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
import com.solvivo.chaoshimerchants.bean.BillBean;
import com.solvivo.chaoshimerchants.bean.BillcommentBean;
import com.solvivo.chaoshimerchants.event.BillEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.BillContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.BillPresenter;
import com.solvivo.chaoshimerchants.ui.adapter.BillAdapter;
import com.solvivo.chaoshimerchants.widget.dialog.BillDialog;
import com.solvivo.chaoshimerchants.widget.dialog.BillSearchDialog;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillAct extends BaseActivity<BillPresenter> implements BillContract.View {
    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;

    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;

    @BindView(R.id.needsx)
    TextView needsx;

    BillAdapter adp;

    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.no_data_text)
    TextView noDataText;

    private BillDialog billDialog;
    /**
     * These filter values start empty, so the first automatic refresh sends empty dates and
     * status. The dialog's onConfirm puts them back to empty.
     */
    private String billDateStart="";
    private String billDateEnd="";
    private String status="";

    BillSearchDialog billSearchDialog;


    /**
     * Returns true so that onBillEvent below can receive bill events, unlike ArrearsManageAct,
     * which returns false.
     */
    @Override
    protected boolean isregisterEventBus() {
        return true;
    }

    /**
     * With ThreadMode.MAIN, EventBus delivers on the main thread, so the presenter call and any
     * later dialog work start on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBillEvent(BillEvent event) {
        mPresenter.getTEXT(event.getGetBillId());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("账单管理",R.color.white);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_search_filter);
        // setCompoundDrawables uses the drawable's own bounds, so without this call the filter
        // icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        needsx.setCompoundDrawables(null,null,drawable,null);

        // Created here, and ShowDialog rebuilds it if the field is null.
        billSearchDialog=new BillSearchDialog(this,getSupportFragmentManager());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // false marks a load-more. The same flag returns through upDateError to stop the
                // matching spinner.
                mPresenter.getBillList(false,billDateStart,billDateEnd,status);

            }
        });

        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // true marks a refresh, and it always uses the current date and status filters.
                mPresenter.getBillList(true,billDateStart,billDateEnd,status);
            }
        });

        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
            }
        });

        // Only the first click in each one-second window opens the dialog.
        RxView.clicks(needsx).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> ShowDialog());
        // Triggers onRefreshBegin, which makes the first request with empty filters.
        ptr.autoRefresh(true);
    }

    private void ShowDialog() {

        if (billSearchDialog == null)
            billSearchDialog = new BillSearchDialog(this,getSupportFragmentManager());


        billSearchDialog.setDialog(new BillSearchDialog.OnConfirmClickListener() {

            @Override
            public void onConfirm(Integer type) {
                billDateStart="";
                billDateEnd="";
                status="";
                mPresenter.getBillList(true,billDateStart,billDateEnd,status);
            }

            @Override
            public void onSubmitConfirm(String start_time, String end_time, String bill_status) {
                // The chosen dates and status are stored before the request so that load-more
                // pages keep them. The dialog closes after the refresh is issued.
                billDateStart=start_time;
                billDateEnd=end_time;
                status=bill_status;
                mPresenter.getBillList(true,billDateStart,billDateEnd,status);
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
    public void showLoading(int requestCode) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int requestCode) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected BillPresenter createPresenter() {
        return new BillPresenter(this);
    }

    @Override
    public void update(List<BillBean> list) {
        // The adapter is built once, from the first list. Later calls only notify, so new rows
        // appear only if they were put into the list the adapter already holds.
        if (adp == null) {
            adp = new BillAdapter(this,list);
            rv.setAdapter(adp);

        } else {
            adp.notifyDataSetChanged();

        }

        // An empty list hides the whole refresh layout and shows the placeholder instead; a
        // non-empty update reverses both.
        if (adp.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无账单");
        } else {
            noDataLayout.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void upDataText(BillcommentBean billcommentBean,String BillId) {
        // A fresh dialog replaces the field on every call, so ConfirmBillSuccess dismisses the one
        // opened most recently.
        billDialog = new BillDialog(this);

        billDialog.setDialog(new BillDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer type) {
                billDialog.dismiss();
            }

            @Override
            public void onSubmitConfirm() {
                // BillId is captured from this call, so submit confirms the bill whose text fills
                // this dialog. The dialog stays open until ConfirmBillSuccess.
                mPresenter.getConfirmBill(BillId);
            }
        },billcommentBean.getContent());

        billDialog.show();
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void ConfirmBillSuccess() {
        mPresenter.getBillList(true,billDateStart,billDateEnd,status);
        billDialog.dismiss();
    }

    @Override
    public void hasLoadMore(boolean hasLoadMore) {
        rv.setHasLoadMore(hasLoadMore);
    }

    @Override
    public void upDateError(boolean isRefresh) {
        // The flag given to getBillList decides which spinner is stopped: true for
        // pull-to-refresh, false for load-more.
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else  {
            rv.onLoadMoreComplete();
        }
    }

}
