/*
 * Shows the merchant's stalls in a pull-to-refresh list with load-more paging, and turns row
 * actions into edit, delete, status change or QR code display. Every load goes through
 * getQueryStallList, whose first argument picks a reload from the start (true) or the next page
 * (false). The presenter answers through update, hasLoadMore, refreshComplete, loadMoreComplete
 * and upDateError. Button actions arrive as AdminStallUpdataStatusEvent carrying a position, a
 * stall bean and a button label. AddStallEvent and AdjustManetEvent both trigger a full reload.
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
import com.solvivo.chaoshimerchants.bean.AdminStallBean;
import com.solvivo.chaoshimerchants.event.AddStallEvent;
import com.solvivo.chaoshimerchants.event.AdjustManetEvent;
import com.solvivo.chaoshimerchants.event.AdminStallUpdataStatusEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.AdminStallContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.AdminStallPresenter;
import com.solvivo.chaoshimerchants.ui.adapter.AdminStallAdapter;
import com.solvivo.chaoshimerchants.utils.ToastUtils;
import com.solvivo.chaoshimerchants.widget.dialog.CommonDialog;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.dialog.StallRQCodeDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：档口管理
 */

public class AdminStallAct extends BaseActivity<AdminStallPresenter> implements AdminStallContract.View {

    @BindView(R.id.needsx)
    TextView needsx;//档口按钮
    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    /**
     * Filter values passed with every list request. They are empty strings here, and nothing in
     * this class changes them.
     */
    private String stallName = "";
    private String corpName = "";
    private String stallStatus = "";
    private String stallType = "4";

    AdminStallAdapter adp;

    @Override
    protected AdminStallPresenter createPresenter() {
        return new AdminStallPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_admin_stall;
    }

    @Override
    protected boolean isregisterEventBus() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("档口管理", R.color.white);
        needsx.setText("录入档口");
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setItemPrefetchEnabled(false);//预取
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);
        // Asks for the next page with the same filters. The presenter ends the footer through
        // loadMoreComplete or upDateError(false).
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.getQueryStallList(false, stallName, corpName, stallStatus);
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getQueryStallList(true, stallName, corpName, stallStatus);
            }
        });
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {

            }
        });
        // The first load when the screen opens is a reload from the start.
        mPresenter.getQueryStallList(true, stallName, corpName, stallStatus);//条目列表

        // Opens AddStallAct in entry mode, labelled 录入档口. A later AddStallEvent reloads this list.
        RxView.clicks(needsx).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid ->
        {
            Intent intent = new Intent(this, AddStallAct.class);
            intent.putExtra("actName", "录入档口");
            startActivity(intent);
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdminStallUpdataStatusEvent(AdminStallUpdataStatusEvent event) {
        if (event == null) return;
        // Position -1 stands for no particular row, so the frame starts its own automatic refresh
        // instead of acting on a stall.
        if (event.getPosition() == -1) {
            ptr.autoRefresh(true);
        } else {
            // Events without a stall bean are ignored. Otherwise the button label picks the
            // action, and labels other than these four do nothing.
            if (event.getStallBean() != null) {
                if (event.getBtnName().equals("修改")) {
                    // Edit mode gets the stall id, class name and stall name as extras under the
                    // act* keys.
                    Intent intent = new Intent(this, AddStallAct.class);
                    intent.putExtra("actName", "修改档口");
                    intent.putExtra("actStallId", event.getStallBean().getStallId());
                    intent.putExtra("actClassName", event.getStallBean().getClassName());
                    intent.putExtra("actstallName", event.getStallBean().getStallName());
                    startActivity(intent);
                } else if (event.getBtnName().equals("删除")) {
                    // The delete request goes out only after the user confirms. On success,
                    // deleteSuccess reloads the list.
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setUpDataStatusStall("", "您确定将该档口删除吗？", () -> {
                        mPresenter.getDeleteStallInfo(event.getStallBean().getStallId());
                        dialog.dismiss();
                    });
                    dialog.show();
                } else if (event.getBtnName().equals("上下架")) {
                    CommonDialog dialog = new CommonDialog(this);
                    String title;
                    // Status "1" counts as on the shelf. For example, "1" asks to take the stall
                    // down and sends "0", while any other value asks to put it up and sends "1".
                    if (event.getStallBean().getStallStatus().equals("1")) {
                        title = "您确定将该档口下架吗？";
                    } else {
                        title = "您确定将该档口上架吗？";
                    }
                    dialog.setUpDataStatusStall("", title, () -> {
                        // The position is passed through so isUpdate can set that one row without
                        // reloading.
                        mPresenter.isUpdateStatus(event.getPosition(), event.getStallBean().getStallId(),
                                event.getStallBean().getStallStatus().equals("1") ? "0" : "1");
                        dialog.dismiss();
                    });
                    dialog.show();
                }else if (event.getBtnName().equals("二维码")){
                    // Both callbacks are empty, so the dialog only displays the stall's QR code
                    // and name.
                    StallRQCodeDialog rqCodeDialog = new StallRQCodeDialog(this);
                    rqCodeDialog.setDialog(new StallRQCodeDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm(Integer id) {

                        }

                        @Override
                        public void onSubmitConfirm() {

                        }
                    }, event.getStallBean().getQrCode(), event.getStallBean().getStallName());
                    rqCodeDialog.show();
                }
            }
        }
    }

    /**
     * Reloads from the start with the current filters, so a stall just added appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddStallEvent(AddStallEvent event) {
        //刷新档口
        mPresenter.getQueryStallList(true, stallName, corpName, stallStatus);//条目列表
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
    public void update(List<AdminStallBean> dataBeans) {
         // The first call creates the adapter with the given list. Later calls only notify the
         // existing adapter, and their dataBeans argument is not passed to it.
         if (adp == null) {
             adp = new AdminStallAdapter(this, dataBeans);
             rv.setAdapter(adp);
         } else {
             adp.notifyDataSetChanged();
         }     //没有数据时显示空页面
         // An empty list swaps the pull-to-refresh frame for the 暂无档口 placeholder, and a non-empty
         // one swaps them back.
         if (adp.getData().size() == 0) {
             ptr.setVisibility(View.GONE);
             noDataLayout.setVisibility(View.VISIBLE);
             noDataImage.setImageResource(R.mipmap.ic_no_table);
             noDataText.setText("暂无档口");
         } else {
             noDataLayout.setVisibility(View.GONE);
             ptr.setVisibility(View.VISIBLE);
         }
    }

    /**
     * Reloads the whole list from the start instead of removing the single row.
     */
    @Override
    public void deleteSuccess() {
        //刷新档口数据
        mPresenter.getQueryStallList(true, stallName, corpName, stallStatus);//条目列表
        ToastUtils.showShort("删除成功");
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    /**
     * isRefresh picks which indicator to stop: the pull header when true, the load-more footer
     * when false.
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
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    /**
     * Passes the presenter's flag to the list, which uses it to turn its load-more footer on or
     * off.
     */
    @Override
    public void hasLoadMore(boolean b) {
        rv.setHasLoadMore(b);
    }

    /**
     * position must be a valid index into the adapter's list, or get throws
     * IndexOutOfBoundsException. The whole list is redrawn, not just one row.
     */
    @Override
    public void isUpdate(int position, String num) {
        // Takes the status the request sent and the server accepted ("1" on the shelf, "0" off).
        adp.getData().get(position).setStallStatus(num);
        adp.notifyDataSetChanged();
    }

    /**
     * Posted when the adjust-time screen saves. The list reloads from the start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdjustManet(AdjustManetEvent event) {
        // Nothing is read from the event; any AdjustManetEvent causes the reload.
        mPresenter.getQueryStallList(true, stallName, corpName, stallStatus);
    }
}
