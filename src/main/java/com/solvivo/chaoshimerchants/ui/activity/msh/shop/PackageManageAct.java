/*
 * Lists packages with pull-to-refresh and load-more, and lets the user change a package's online
 * status. The presenter fills the list through update, which also switches between the list and an
 * empty-state panel. Status change requests arrive as bus events. After the user confirms, the
 * presenter is asked to change the status, and upDateStatus then flips the status stored at that
 * position. A PackageDetailsEvent triggers a fresh load.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import com.solvivo.chaoshimerchants.bean.PackageManageBean;
import com.solvivo.chaoshimerchants.event.PackageDetailsEvent;
import com.solvivo.chaoshimerchants.event.PackageManageEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.PackageManageContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.PackageManagePresenter;
import com.solvivo.chaoshimerchants.ui.adapter.PackageManageAdapter;
import com.solvivo.chaoshimerchants.widget.dialog.CommonDialog;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 *function:酒店套餐管理页面
 */

public class PackageManageAct extends BaseActivity<PackageManagePresenter> implements PackageManageContract.View {
    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;

    /**
     * Created on the first update and reused afterwards; its data list is what upDateStatus edits.
     */
    PackageManageAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_package_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("酒店套餐管理", R.color.white);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // false asks the presenter for a further batch; the refresh listener passes true.
                mPresenter.getPackageList(false);
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getPackageList(true);
            }
        });
        // Starts the first load through the refresh listener above.
        ptr.autoRefresh(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackageDetailsEvent(PackageDetailsEvent event) {
        //状态更新刷新
        mPresenter.getPackageList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPackageManageEvent(PackageManageEvent event) {
        if (event == null)
            return;
        //packageStatus=1 已上线，0未上线
        if (event.getPackgeStatus().equals("0")) {//0时是上线
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setSureOrder("提示", "是否将该套餐上架?", () -> {
                commonDialog.dismiss();
                // The current status is passed unchanged, and the new status is derived from it
                // further on.
                mPresenter.setPackageStatus(event.getPackageId(), event.getPosition(), event.getPackgeStatus());
            });
            commonDialog.show();

        } else if (event.getPackgeStatus().equals("1")) {//1时是下线
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setSureOrder("提示", "是否将该套餐下架?", () -> {
                commonDialog.dismiss();
                mPresenter.setPackageStatus(event.getPackageId(), event.getPosition(), event.getPackgeStatus());
            });
            commonDialog.show();
        }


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
        // Must stay true for the two @Subscribe handlers to receive events.
        return true;
    }

    @Override
    protected PackageManagePresenter createPresenter() {
        return new PackageManagePresenter(this);
    }

    @Override
    public void update(List<PackageManageBean.PackageListBean> data) {
        if (adapter == null) {
            adapter = new PackageManageAdapter(this, data);
            rv.setAdapter(adapter);
        } else {
            // Later updates only notify, so new rows appear only if the presenter changed the
            // adapter's list in place.
            adapter.notifyDataSetChanged();
        }

        // Checks the adapter's own data, not the list passed in. With zero rows the refresh frame
        // is hidden and the empty panel is shown in its place.
        if (adapter.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无套餐");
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
    public void upDateError(boolean isRefresh) {
        // On failure only the spinner of the failed request is stopped: the refresh frame or the
        // load-more footer.
        if (isRefresh)
            ptr.onRefreshComplete();
        else rv.onLoadMoreComplete();
    }

    @Override
    public void upDateStatus(int position, String status) {
        // Positions past the end of the data are ignored, and the list is redrawn only when a row
        // changed.
        if (adapter.getData().size() > position) {
            // Flips the status: "0" becomes "1", and any other value becomes "0". For example, a
            // status of "0" for an offline package stores "1" in the row.
            adapter.getData().get(position).setPackgeStatus((status.equals("0"))?"1":"0");
            adapter.notifyDataSetChanged();
        }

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
