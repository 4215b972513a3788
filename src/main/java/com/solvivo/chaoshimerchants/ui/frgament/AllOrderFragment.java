/*
 * Shows the order list with a search box and a filter dialog, and drives AllOrderPresenter through
 * getOrderList using six filter fields held in this fragment. The first setup, each change to the
 * search text, each filter confirm or reset, and each RefreshHomeEvent call it with true;
 * load-more calls it with false. The presenter answers through the AllOrderContract.View methods:
 * update swaps the data and toggles the empty state, hasLoadMore and loadMoreComplete drive the
 * footer, and upDateSure marks a confirmed order locally. A SureAllOrderEvent asks the user to
 * confirm a meal before setSureOrder is called.
 */
package com.solvivo.chaoshimerchants.ui.frgament;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseFragment;
import com.solvivo.chaoshimerchants.bean.AllOrderBean;
import com.solvivo.chaoshimerchants.event.RefreshHomeEvent;
import com.solvivo.chaoshimerchants.event.SureAllOrderEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.order.OrderDetailsAct;
import com.solvivo.chaoshimerchants.ui.adapter.AllOrderAdapter;
import com.solvivo.chaoshimerchants.ui.frgament.contract.AllOrderContract;
import com.solvivo.chaoshimerchants.ui.frgament.presenter.AllOrderPresenter;
import com.solvivo.chaoshimerchants.utils.EmojiFilter;
import com.solvivo.chaoshimerchants.utils.KeyboardUtils;
import com.solvivo.chaoshimerchants.widget.CleanEditText;
import com.solvivo.chaoshimerchants.widget.dialog.CommonDialog;
import com.solvivo.chaoshimerchants.widget.dialog.HomeOrderSearchDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderFragment extends BaseFragment<AllOrderPresenter> implements
        AllOrderContract.View {
    @BindView(R.id.scroll_view)
    ScrollView sv;
    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.home_all_order_search)
    CleanEditText search;
    @BindView(R.id.home_all_order_search_filter)
    ImageView SearchFilter;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    /**
     * Created on the first update and reused after that. Item clicks and upDateSure read its data,
     * so they rely on a list having arrived.
     */
    AllOrderAdapter adp;
    HomeOrderSearchDialog searchDialog;

    /**
     * Current filters, all empty at the start. Every getOrderList call passes all six, so filters
     * set earlier still apply to later searches and load-more pages.
     */
    String orderTimeStart = "";
    String orderTimeEnd = "";
    String searchName = "";
    String status = "";
    String OrderType = "";
    String orderSource = "";

    public static AllOrderFragment getInstance() {
        return new AllOrderFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // Also created lazily in showDialog if this field is ever null.
        searchDialog = new HomeOrderSearchDialog(getActivity(), getActivity().getSupportFragmentManager());
        // Search text passes through EmojiFilter and is capped at 22 characters.
        search.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(22)});
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Passes false where every refresh path passes true, and keeps the current
                // filters.
                mPresenter.getOrderList(false, orderTimeStart, orderTimeEnd, searchName, status, OrderType, orderSource);
            }
        });
        //添加监听的方法
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // The position indexes adp's data directly to get the order number passed to
                // OrderDetailsAct.
                startActString(OrderDetailsAct.class, adp.getData().get(position).getOrderNo());
            }
        });
        // throttleFirst drops further taps within one second of the first, so a quick double tap
        // opens the dialog once. The subscription is disposed through bindAutoDispose.
        RxView.clicks(SearchFilter).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> {
            showDialog();
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each typed or deleted character requests a fresh first page with the new text.
                searchName = search.getText().toString();
                mPresenter.getOrderList(true, orderTimeStart, orderTimeEnd, searchName, status, OrderType, orderSource);
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard, because the text watcher has already
                // sent the query. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(search);
                    return true;
                }
                return false;
            }
        });
        // Initial load with all filters empty.
        mPresenter.getOrderList(true, orderTimeStart, orderTimeEnd, searchName, status, OrderType, orderSource);
    }


    @Override
    protected AllOrderPresenter createPresenter() {
        return new AllOrderPresenter(this);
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
    protected boolean isregisterEventBus() {
        return true;
    }

    @Override
    public void update(List<AllOrderBean> list) {
        // The first list creates the adapter and attaches it, and later lists replace its data.
        if (adp == null) {
            adp = new AllOrderAdapter(getActivity(), list);
            rv.setAdapter(adp);
        } else {
            adp.setDatas(list);
        }
        rv.setFocusable(false);
        // Judged after the swap. For example, an empty list shows no_data_layout with ic_no_order
        // and 暂无订单, and hides rv.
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

    }

    @Override
    public void upDateError(boolean isRefresh) {
        // Only a failed load-more resets the footer; a failed refresh leaves the view as it was.
        if (!isRefresh) {
            rv.onLoadMoreComplete();
        }
    }

    @Override
    public void upDateSure(int position) {
        // Writes status "11" and 待评价 into the local row and redraws without fetching the list
        // again.
        adp.getData().get(position).setStatus("11");
        adp.getData().get(position).setStatusDesc("待评价");
        adp.notifyDataSetChanged();
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasLoad, List<AllOrderBean> mLists) {
        // Tells rv whether to offer another page.
        rv.setHasLoadMore(hasLoad);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureAllOrderEvent(SureAllOrderEvent event) {
        // A position of -1 is ignored. Otherwise the user must confirm in a CommonDialog before
        // setSureOrder receives the order number and position.
        if (event == null) {
            return;
        }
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
        // Reloads the first page and keeps the current search and filters.
        mPresenter.getOrderList(true, orderTimeStart, orderTimeEnd, searchName, status, OrderType, orderSource);
    }

    private void showDialog() {
        if (searchDialog == null) {
            searchDialog = new HomeOrderSearchDialog(getActivity(), getActivity().getSupportFragmentManager());
        }
        // A new listener is set each time the dialog opens.
        searchDialog.setDialog(new HomeOrderSearchDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer type) {
                // Reset empties all six filters, searchName included, and reloads the first page.
                orderTimeStart = "";
                orderTimeEnd = "";
                status = "";
                OrderType = "";
                searchName = "";
                orderSource = "";
                mPresenter.getOrderList(true, orderTimeStart, orderTimeEnd, searchName, status, OrderType, orderSource);
            }

            @Override
            public void onSubmitConfirm(String startTime, String endTime, String orderStatus, String orderType, String fromStr) {
                // The dialog supplies no search name, so the current searchName is kept together
                // with the chosen filters.
                orderTimeStart = startTime;
                orderTimeEnd = endTime;
                status = orderStatus;
                OrderType = orderType;
                orderSource = fromStr;
                mPresenter.getOrderList(true, orderTimeStart, orderTimeEnd, searchName, status, OrderType, orderSource);
                searchDialog.dismiss();
            }
        });
        searchDialog.show();
    }
}
