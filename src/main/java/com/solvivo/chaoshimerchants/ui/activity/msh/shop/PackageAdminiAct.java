/*
 * A screen that shows a pull-to-refresh list with load-more, filled through a
 * PackageAdminiPresenter. initViews sets up the list and the refresh frame, then triggers a
 * refresh at once. The presenter answers through the contract methods below: they hand a list to
 * the adapter, end the refresh or load-more spinner, and report whether more items exist.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.bean.PackageAdminiBean;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.PackageAdminiContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.PackageAdminiPresenter;
import com.solvivo.chaoshimerchants.ui.adapter.PackageAdminiAdapter;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;


/**
 * function:套餐管理页面
 */

public class PackageAdminiAct extends BaseActivity<PackageAdminiPresenter> implements PackageAdminiContract.View {
    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;

    PackageAdminiAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_package_admini;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The title is empty; the toolbar only gets a white colour resource.
        setToolBar("", R.color.white);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        // Ties the refresh header's last-updated time to this activity instance.
        ptr.setLastUpdateTimeRelateObject(this);
        // Lets horizontal swipes pass through instead of starting a pull-to-refresh.
        ptr.disableWhenHorizontalMove(true);
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }
        });
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
            }
        });

        // Starts a refresh as soon as the views are set up.
        ptr.autoRefresh(true);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void showLoading(int code) {
        // The code argument is ignored; every request shows the same shared progress dialog.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int code) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        // This screen does not register with the event bus, so it receives no bus events.
        return false;
    }

    @Override
    protected PackageAdminiPresenter createPresenter() {
        return new PackageAdminiPresenter(this);
    }

    @Override
    public void update(List<PackageAdminiBean> list) {
        // The first list creates the adapter around that list object. Later calls only notify, so
        // they show new rows only if the presenter changed that same list in place.
        if (adapter == null) {
            adapter = new PackageAdminiAdapter(this, list);
            rv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshComplete() {
        // Ends the pull-to-refresh spinner once the presenter finishes a refresh.
        ptr.onRefreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasLoadMore) {
        // Forwards the presenter's verdict on whether more items exist to the list.
        rv.setHasLoadMore(hasLoadMore);
    }
}
