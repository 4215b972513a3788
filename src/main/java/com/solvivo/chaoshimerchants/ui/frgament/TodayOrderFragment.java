/*
 * Lists today's orders and lets the merchant open or confirm one. initView sets up the list, asks
 * TodayOrderPresenter for the first load and asks for more when the list reaches its end. The
 * presenter answers through update, hasLoadMore and the completion callbacks. Event bus messages
 * drive two more paths: a confirm event opens a dialog that calls the presenter, which later
 * reports back through upDateSure, and a refresh event reloads the orders.
 */
package com.solvivo.chaoshimerchants.ui.frgament;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseFragment;
import com.solvivo.chaoshimerchants.bean.OrderBean;
import com.solvivo.chaoshimerchants.event.RefreshHomeEvent;
import com.solvivo.chaoshimerchants.event.SureOrderEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.order.OrderDetailsAct;
import com.solvivo.chaoshimerchants.ui.adapter.HomeOrderAdapter;
import com.solvivo.chaoshimerchants.ui.frgament.contract.TodayOrderContract;
import com.solvivo.chaoshimerchants.ui.frgament.presenter.TodayOrderPresenter;
import com.solvivo.chaoshimerchants.widget.dialog.CommonDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodayOrderFragment extends BaseFragment<TodayOrderPresenter> implements TodayOrderContract.View {

    @BindView(R.id.scroll_view)
    ScrollView sv;
    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    /**
     * Null until the first update; item clicks and upDateSure read from it, so they depend on a
     * list having arrived.
     */
    HomeOrderAdapter adp;

    public static TodayOrderFragment getInstance() {
        return new TodayOrderFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_today_order;
    }

    @Override
    protected boolean isregisterEventBus() {
        // Registration is needed for the two @Subscribe handlers at the end of the class.
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setItemAnimator(new DefaultItemAnimator());

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The flag is false for loading more here and true for the initial load and the
                // refresh event.
                mPresenter.getOrderList(false);
            }
        });

        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // The position indexes the adapter's data directly. The order number found there
                // is passed with OrderDetailsAct to startActString.
                startActString(OrderDetailsAct.class, adp.getData().get(position).getOrderNo());
            }
        });

        mPresenter.getOrderList(true);
    }

    @Override
    protected TodayOrderPresenter createPresenter() {
        return new TodayOrderPresenter(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void update(List<OrderBean> list) {

        // The first call creates the adapter and attaches it; later calls hand the list to
        // setDatas on the same adapter.
        if (adp == null) {
            adp = new HomeOrderAdapter(getActivity(), list);
            rv.setAdapter(adp);
        } else {
            adp.setDatas(list);
        }

        // Checks the adapter's data rather than the incoming list, so the empty state follows what
        // the adapter holds after setDatas. With zero items the list is hidden and the empty
        // layout shows the no-order image and text.
        if (adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_order);
            noDataText.setText("暂无订单");
            rv.setVisibility(View.GONE);

        } else {
            noDataLayout.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void refreshComplete() {
        // refreshComplete, upDateError and loadMoreComplete all only end the list's load-more
        // state, so a failed load leaves the shown items unchanged.
        rv.onLoadMoreComplete();
    }

    @Override
    public void upDateError(boolean isRefresh) {
        rv.onLoadMoreComplete();
    }

    @Override
    public void upDateSure(int position) {
        // Updates the row at the given position locally, setting status "11" and the matching
        // description, then redraws the list without asking the presenter. The position must still
        // match the adapter's data at this point.
        adp.getData().get(position).setStatus("11");
        adp.getData().get(position).setStatusDesc("待评价");
        adp.notifyDataSetChanged();
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasLoadMore) {
        // Tells the list whether reaching its end should call loadMore again.
        rv.setHasLoadMore(hasLoadMore);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureOrederEvent(SureOrderEvent event) {

        if (event == null)
            return;

        // A position of -1 means there is no row to confirm, so no dialog opens. For any other
        // position, the dialog's confirm action passes the order number and position to the
        // presenter and then closes the dialog.
        if (event.getPosition() != -1) {

            CommonDialog dialog = new CommonDialog(getContext());

            dialog.setSureOrder("提示", "是否确认用餐", () -> {
                mPresenter.setSureOrder(event.getOrderNumber(), event.getPosition());
                dialog.dismiss();
            });

            dialog.show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAllEvent(RefreshHomeEvent event) {
        // Any RefreshHomeEvent repeats the initial load, and the result comes back through update.
        mPresenter.getOrderList(true);
    }

}
