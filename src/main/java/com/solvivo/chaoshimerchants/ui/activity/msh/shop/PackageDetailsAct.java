/*
 * Lists the dishes of one package by category, in either view-only or manage mode. The mode flag
 * and the package id come from the launching intent and set the toolbar title. The id is sent with
 * every presenter call: a refresh asks for the list with true and load-more with false. A bus
 * event asks to remove a dish, and after the user confirms, the presenter is asked to remove it.
 * When the presenter reports a package list, the screen reloads and switches mode to match that
 * package's status.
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
import com.solvivo.chaoshimerchants.bean.PackageDetailsBean;
import com.solvivo.chaoshimerchants.bean.PackageManageBean;
import com.solvivo.chaoshimerchants.event.PackageRemoveEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.PackageDetailsContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.PackageDetailsPresenter;
import com.solvivo.chaoshimerchants.ui.adapter.PackageDetailsAdapter;
import com.solvivo.chaoshimerchants.widget.dialog.CommonDialog;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * function:套餐详情管理页面
 */

public class PackageDetailsAct extends BaseActivity<PackageDetailsPresenter> implements PackageDetailsContract.View {
    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;

    PackageDetailsAdapter adapter;
    /**
     * True for view-only mode. It is passed to each new adapter and can be changed by updatehotel.
     */
    private boolean isShow;
    /**
     * Id of the package whose dishes are listed; it is sent with every load and remove request.
     */
    private String packageId = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_package_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //packageStatus=1 已上线，0未上线
        isShow = getIntent().getBooleanExtra("isShow", false);
        // A missing extra counts as false, so the screen opens in manage mode by default.
        if (isShow) {//true显示查看
            setToolBar("查看菜品", R.color.white);
        } else {
            setToolBar("管理菜品", R.color.white);
        }
        // getStringExtra gives null when the launcher put no such extra, replacing the empty
        // default.
        packageId = getIntent().getStringExtra("packagePackageId");

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        // Lets horizontal swipes pass through instead of starting a pull-to-refresh.
        ptr.disableWhenHorizontalMove(true);
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.getDetailsList(false, packageId);
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getDetailsList(true, packageId);
            }
        });
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
            }
        });
        // Triggers the first load through the refresh listener above.
        ptr.autoRefresh(true);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }


    @Override
    public void showLoading(int code) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int code) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        // Must stay true for onPackageRemoveEvent to receive remove requests.
        return true;
    }

    @Override
    protected PackageDetailsPresenter createPresenter() {
        return new PackageDetailsPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackageRemoveEvent(PackageRemoveEvent event) {
        if (event == null)
            return;

        CommonDialog commonDialog = new CommonDialog(this);
        // The lambda captures commonDialog, so it closes its own dialog before sending the remove
        // request. The category and dish ids come from the event; the package id comes from this
        // screen.
        commonDialog.setSureOrder("提示", "确定从套餐移除?", () -> {
            commonDialog.dismiss();
            mPresenter.setRemoveDish(packageId, event.getCategoryId(), event.getDishId());
        });
        commonDialog.show();

    }

    @Override
    public void update(List<PackageDetailsBean.CategoryListBean> data) {
        {
            // Every call builds a new adapter around the given list and replaces the old one, so
            // the screen shows exactly the list passed in.
            adapter = new PackageDetailsAdapter(this, data, isShow);
            rv.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updatehotel(List<PackageManageBean.PackageListBean> list) {
        //状态更新刷新
        mPresenter.getDetailsList(true, packageId);

        // This reload runs before the scan, so the list is refreshed even when no entry in list
        // matches this package.
        for (int i = 0; i < list.size(); i++) {
            // The comparison is called on the list item, so a null packageId simply never matches.
            // A status other than "1" or "0" leaves the mode and title unchanged.
            if (list.get(i).getPackageId().equals(packageId)) {//找到需要变化的条目
                if (list.get(i).getPackgeStatus().equals("1")) {
                    // This always yields true, since the branch already tested for "1"; the screen
                    // switches to the view-only title.
                    isShow = list.get(i).getPackgeStatus().equals("1");
                    setToolBar("查看菜品", R.color.white);
                } else if (list.get(i).getPackgeStatus().equals("0")) {
                    // Status "0" returns the screen to manage mode and its title.
                    isShow = false;
                    setToolBar("管理菜品", R.color.white);
                }
            }
        }
    }


    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    @Override
    public void upDateError(boolean isRefresh) {
        // Only the spinner of the failed request is stopped: the refresh frame when isRefresh is
        // true, the load-more footer otherwise.
        if (isRefresh)
            ptr.onRefreshComplete();
        else
            rv.onLoadMoreComplete();
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasLoadmore) {
        rv.setHasLoadMore(hasLoadmore);
    }
}
