/*
 * Lists comments in a pull-to-refresh list that loads more pages as it scrolls, with a filter
 * dialog opened from the needsx text. The four filter fields (order number, grade, start and end
 * time) are shared state: every request to the presenter sends their current values, so paging
 * keeps the active filter. The dialog either clears them all or sets grade and dates, and both
 * paths start a fresh load. Results come back through update, which swaps the list and switches
 * between the list and the empty-state layout; the other callbacks stop the refresh or load-more
 * spinner and set whether more pages exist.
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
import com.solvivo.chaoshimerchants.bean.CommentBean;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.CommentManageContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.CommentManagePresenter;
import com.solvivo.chaoshimerchants.ui.adapter.CommetManageAdapter;
import com.solvivo.chaoshimerchants.widget.dialog.CommentManageDialog;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommentManageAct extends BaseActivity<CommentManagePresenter> implements CommentManageContract.View {

    /**
     * Null until the first update call creates it.
     */
    CommetManageAdapter adp;
    private String corpId;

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
    /**
     * Built in initViews; ShowDialog recreates it only if it has become null.
     */
    CommentManageDialog commentSearchDialog;


    /**
     * Current filter values, sent with every list request; all four start as empty strings, the
     * same state the dialog's reset path restores.
     */
    private String orderNo = "";
    private String grade = "";
    private String createTimeStart = "";
    private String createTimeEnd = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("评价管理", R.color.white);

        // setCompoundDrawables draws nothing without bounds, so the icon is sized to its own
        // minimum width and height before being placed at the right of needsx.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_search_filter);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        needsx.setCompoundDrawables(null, null, drawable, null);
        commentSearchDialog = new CommentManageDialog(this, getSupportFragmentManager());

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more uses the same filter values as the last refresh, so later pages match
                // the first.
                mPresenter.getCommentLis(false, orderNo, grade, createTimeStart, createTimeEnd);
            }
        });

        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down reloads with whatever filter is currently set.
                mPresenter.getCommentLis(true, orderNo, grade, createTimeStart, createTimeEnd);
            }
        });
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
            }
        });

        // Only the first tap in each one-second window opens the dialog, so a quick double tap
        // does not open it twice.
        RxView.clicks(needsx).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(v -> ShowDialog());

        // The automatic refresh runs the refresh listener above, which makes the first request
        // with the empty filters.
        ptr.autoRefresh(true);
    }

    /**
     * The confirm listener is set again each time the dialog opens; both of its actions clear
     * orderNo and reload with isRefresh true.
     */
    private void ShowDialog() {
        if (commentSearchDialog == null) {
            commentSearchDialog = new CommentManageDialog(this, getSupportFragmentManager());
        }

        commentSearchDialog.setDialog(new CommentManageDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer btnType) {
                orderNo = "";
                grade = "";
                createTimeStart = "";
                createTimeEnd = "";
                mPresenter.getCommentLis(true, orderNo, grade, createTimeStart, createTimeEnd);
            }

            @Override
            public void onSubmitConfirm(String chosenGrade, String dateFrom, String dateTo) {
                orderNo = "";
                grade = chosenGrade;
                createTimeStart = dateFrom;
                createTimeEnd = dateTo;
                mPresenter.getCommentLis(true, orderNo, grade, createTimeStart, createTimeEnd);
                commentSearchDialog.dismiss();

            }
        });
        commentSearchDialog.show();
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
    protected CommentManagePresenter createPresenter() {
        return new CommentManagePresenter(this);
    }

    /**
     * The first call creates the adapter over list, and later calls pass the new list to setDatas.
     * An empty result hides the whole refresh frame and shows the no-comment layout, so until a
     * non-empty update arrives, new loads come only from the filter dialog.
     */
    @Override
    public void update(List<CommentBean> list) {
        if (adp == null) {
            adp = new CommetManageAdapter(this, list);
            rv.setAdapter(adp);

        } else {
            adp.setDatas(list);
        }
        // Keeps up to 20 off-screen item views ready for reuse without rebinding.
        rv.setItemViewCacheSize(20);

        if (adp.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_nore_comment);
            noDataText.setText("暂无评价");
        } else {
            noDataLayout.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    /**
     * Stops the spinner of whichever request failed, then shows a no-order image if nothing is
     * listed. If the error arrives before any update, adp is null and the catch block swallows the
     * exception.
     */
    @Override
    public void upDateError(boolean isRefresh) {
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }

        try {
            if (adp.getData().size() == 0) {
                noDataImage.setVisibility(View.VISIBLE);
                noDataImage.setImageResource(R.mipmap.ic_no_order);
            } else {
                noDataImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasMore) {
        // Turns the load-more trigger at the end of the list on or off.
        rv.setHasLoadMore(hasMore);
    }
}
