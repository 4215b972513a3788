/*
 * Shows a paged list of compensation records, with three summary totals in a list header. The list
 * is filtered by a start time, an end time and order-number text. Pull-to-refresh, load-more,
 * every edit of the search box and both filter-dialog buttons call the presenter's getSateManage
 * with those three fields. Load-more passes false and the other triggers pass true. The presenter
 * answers through update, hasLoadMore and the completion callbacks, and the boolean decides which
 * spinner is stopped. The three filter fields are shared state, and each request reads them as
 * they stand at that moment.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.bean.CompensationBean;
import com.solvivo.chaoshimerchants.bean.CompensationChildBean;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.CompensationContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.CompensationPresenter;
import com.solvivo.chaoshimerchants.ui.adapter.CompensationAdapter;
import com.solvivo.chaoshimerchants.utils.EmojiFilter;
import com.solvivo.chaoshimerchants.utils.KeyboardUtils;
import com.solvivo.chaoshimerchants.widget.CleanEditText;
import com.solvivo.chaoshimerchants.widget.dialog.CompensationDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 赔付管理
 */
public class CompensationAct extends BaseActivity<CompensationPresenter> implements CompensationContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;//recyclerview
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    /**
     * Footer that is shown only when the list is empty; the no-data layout, image and text below
     * are found inside it.
     */
    private View footerView;
    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;
    /**
     * The filter strings start empty, and the dialog's reset puts them back to empty, so the first
     * request sends empty strings for all three.
     */
    private String compensateStartTime = "";//搜索赔付的开始时间
    private String compensateEndTime = "";//搜索赔付的结束时间
    private String orderNo = "";//搜索关键词
    @BindView(R.id.home_all_order_search)
    CleanEditText search;
    @BindView(R.id.home_all_order_search_filter)
    ImageView searchFilter;

    /**
     * Header holding the three totals. It is inflated once in initViews and attached when the
     * adapter is first created.
     */
    View headerView;
    TextView corpMoney;
    TextView compensateMoney;
    TextView compensateOrders;

    CompensationAdapter adp;

    /**
     * Created lazily in showDialog and reused on later opens.
     */
    CompensationDialog filterDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_compensation;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("赔付管理", R.color.white);

        // Header and footer are inflated without a parent, and their child views are looked up
        // once here, so update only has to set text and visibility.
        headerView = LinearLayout.inflate(this, R.layout.header_compensation, null);
        footerView = LinearLayout.inflate(this, R.layout.footer_view, null);
        noDataLayout = footerView.findViewById(R.id.no_data_layout);
        noDataImage = footerView.findViewById(R.id.no_data_image);
        noDataText = footerView.findViewById(R.id.no_data_text);
        corpMoney = headerView.findViewById(R.id.header_arrears_surplus);
        compensateMoney = headerView.findViewById(R.id.header_arrears_repayment);
        compensateOrders = headerView.findViewById(R.id.header_arrears_arrears);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());

        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more keeps the current filters and passes false, so a failure reaches
                // upDateError(false) and ends the load-more spinner.
                mPresenter.getSateManage(false,compensateStartTime,compensateEndTime,orderNo);
            }
        });

        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The refresh path passes true; the autoRefresh at the end of this method also
                // comes through here for the first load.
                mPresenter.getSateManage(true,compensateStartTime,compensateEndTime,orderNo);
            }
        });



        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int index) {
            }
        });
        //搜索框
        RxView.clicks(searchFilter)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(v -> showDialog());//筛选


        // Filters run on every edit, so the watcher below sees text with emoji rejected and at
        // most 22 characters.
        search.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(22)});
        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including clearing the box, stores the text and starts a fresh
                // request with the current time range, so one request goes out per edit.
                orderNo = search.getText().toString();

                mPresenter.getSateManage(true,compensateStartTime,compensateEndTime,orderNo);

            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed, and all it does is hide the
                // keyboard, because the query was already sent as the text changed; other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(search);
                    return true;

                }
                return false;
            }

        });


        // The first page is loaded through the refresh listener rather than by a direct presenter
        // call.
        ptr.autoRefresh(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int requestCode) {

    }

    @Override
    public void dismissLoading(int requestCode) {

    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected CompensationPresenter createPresenter() {
        return new CompensationPresenter(this);
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    @Override
    public void upDateError(boolean isRefersh) {
        if (isRefersh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
    }

    /**
     * The adapter is built from the first records list only; later records arguments are not
     * handed to it, and it just redraws the data it already holds. The three totals are copied
     * from the bean as given.
     */
    @Override
    public void update(CompensationBean compensationBean, List<CompensationChildBean> records) {
        if (adp == null) {
            adp = new CompensationAdapter(this, records);
            rv.setAdapter(adp);
            adp.addHeaderView(headerView);
        } else {
            adp.notifyDataSetChanged();
        }
        corpMoney.setText(compensationBean.getCompensateTotalCorp());
        compensateMoney.setText(compensationBean.getCompensateTotalMoney());
        compensateOrders.setText(compensationBean.getCompensateTotalOrder());
        // Emptiness is checked on the adapter's own data, which is what is on screen, rather than
        // on the records argument.
        if (adp.getData().size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无赔付");
            rv.addFooterView(footerView);
        } else
            noDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasMore) {
        rv.setHasLoadMore(hasMore);
    }

    private void showDialog() {
        // The dialog instance is kept, but its listener is set again on every open; both callbacks
        // write this activity's filter fields.
        if (filterDialog == null) {
            filterDialog = new CompensationDialog(this, getSupportFragmentManager());
        }
        filterDialog.setDialog(new CompensationDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer canl) {
                // Reset clears all three filters, including the stored keyword, and reloads;
                // unlike submit, it does not dismiss the dialog itself.
                compensateStartTime = "";
                compensateEndTime = "";
                orderNo = "";
                mPresenter.getSateManage(true,compensateStartTime,compensateEndTime,orderNo);
            }

            @Override
            public void onSubmitConfirm(String startBeginTime, String endBeginTime) {
                compensateStartTime = startBeginTime;
                compensateEndTime = endBeginTime;
                // Submit takes the time range from the dialog but reads the keyword again from the
                // search box, so typed text stays applied.
                orderNo = search.getText().toString();

                mPresenter.getSateManage(true,compensateStartTime,compensateEndTime,orderNo);
                filterDialog.dismiss();
            }
        });

        filterDialog.show();
    }
}
