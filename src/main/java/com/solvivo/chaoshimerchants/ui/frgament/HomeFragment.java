/*
 * Home screen of the merchant app: a header with the company name, an unread-message badge and
 * today's order figures, above a pager with two order-list tabs. initViews builds the title, tabs,
 * app bar drag rule, pull-to-refresh and message click, then asks the HomePresenter for the
 * message count and today's data. The presenter reports back through upDateMessage, upTodayData
 * and upDateError, and only the last two end the pull-to-refresh animation. A pull also posts
 * RefreshHomeEvent so the order lists reload, while MessageEvent or TuiMessageEvent from EventBus
 * refetch only the count.
 */
package com.solvivo.chaoshimerchants.ui.frgament;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.MyApplication;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseFragment;
import com.solvivo.chaoshimerchants.bean.MessageNumberBean;
import com.solvivo.chaoshimerchants.bean.TodayDataBean;
import com.solvivo.chaoshimerchants.event.MessageEvent;
import com.solvivo.chaoshimerchants.event.RefreshHomeEvent;
import com.solvivo.chaoshimerchants.event.TuiMessageEvent;
import com.solvivo.chaoshimerchants.ui.adapter.HeaderFragAdp;
import com.solvivo.chaoshimerchants.ui.frgament.contract.HomeContract;
import com.solvivo.chaoshimerchants.ui.frgament.presenter.HomePresenter;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.SizeUtils;
import com.solvivo.chaoshimerchants.utils.StringUtils;
import com.solvivo.chaoshimerchants.widget.headerBehavior.HomeHeaderBehavior;
import com.solvivo.chaoshimerchants.widget.tab.TabPageIndicator;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.headerview)
    AppBarLayout headerView;
    @BindView(R.id.home_title)
    TextView title;
    @BindView(R.id.home_message_number)
    TextView messageNumber;
    @BindView(R.id.home_total_money)
    TextView totalMoney;
    @BindView(R.id.home_wait_order)
    TextView waitOrder;
    @BindView(R.id.home_today_order)
    TextView todayOrder;
    @BindView(R.id.home_all_order)
    TextView allOrder;
    @BindView(R.id.my_tabs)
    TabPageIndicator myTab;
    @BindView(R.id.view_pager)
    ViewPager vp;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_message_layout)
    RelativeLayout messageLayout;
    /**
     * Pages and their tab titles are kept in the same order: index 0 is today's orders and index 1
     * is all orders.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // A name of 10 or more characters is cut to its first 10 characters plus "...". A
        // 12-character name shows 10 characters and "...", and a name of exactly 10 characters
        // also gets the suffix. An empty or null name gives an empty title.
        if (!StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpName()) && AccountHelper.getUser().getCorpName().length()>=10){
            title.setText(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpName()) ? "" : AccountHelper.getUser().getCorpName().substring(0, 10)+ "...");
        } else {
            title.setText(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpName()) ? "" : AccountHelper.getUser().getCorpName());
        }
        // These lists are fields that outlive the view, so this guard keeps a second initViews
        // call from appending the two tabs again.
        if (titles.size() == 0) {

            titles.add(getResources().getString(R.string.lang_today_order));
            titles.add(getResources().getString(R.string.lang_all_order));

            fragments.add(TodayOrderFragment.getInstance());
            fragments.add(AllOrderFragment.getInstance());

            vp.setPageMargin(SizeUtils.dp2px(getActivity(), 0));
            // The limit equals the page count (2), so both order pages stay alive while the user
            // switches tabs.
            vp.setOffscreenPageLimit(titles.size());
            vp.setAdapter(new HeaderFragAdp(getChildFragmentManager(), titles, fragments));
            myTab.setViewPager(vp);
            setTabPagerIndicator();
        }

        headerView.addOnOffsetChangedListener(this);
        initAppbar();
        // A pull refreshes the header through the presenter and the lists through
        // RefreshHomeEvent. The spinner stops only in upTodayData or upDateError, never after the
        // count request.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getMessageCount();
                mPresenter.getTodayData();
                /**
                 * 刷新订单列表
                 */
                EventBus.getDefault().post(new RefreshHomeEvent());
            }
        });

        // throttleFirst passes the first tap and drops any further taps in the next second, so a
        // quick double tap opens the message screen once.
        RxView.clicks(messageLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toMessage());

        // Initial load, with the same two requests as a pull but without the list refresh event.
        mPresenter.getMessageCount();
        mPresenter.getTodayData();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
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
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    //初始化AppBarLayout的行为
    private void initAppbar() {
        //获取该布局的  相关信息
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) headerView.getLayoutParams();
        // The layout must give the header a HomeHeaderBehavior, or this cast or the following call
        // fails.
        HomeHeaderBehavior behavior = (HomeHeaderBehavior) lp.getBehavior();
        // canDrag returning true lets the user drag the header itself whenever the behavior asks.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {

            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    private void setTabPagerIndicator() {
        //setIndicatorMode指示器的宽度是否等于标题宽度
        myTab.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_NOEXPAND_SAME);
        myTab.setDividerPadding(SizeUtils.dp2px(MyApplication.getContext(), 0));//设置 分割线 的  高度
        myTab.setUnderlineColor(Color.parseColor("#F5F5F5"));//下划线颜色 (长的那条线 背景色)
        myTab.setIndicatorColor(Color.parseColor("#0099E6"));//设置指示器颜色
        //设置Tab标题颜色
        myTab.setTextColorSelected(Color.parseColor("#222222"));//选中颜色
        myTab.setTextColor(Color.parseColor("#999999"));//未选中的颜色
        //设置字体大小
        myTab.setTextSize(SizeUtils.sp2px(MyApplication.getContext(), 13), SizeUtils.sp2px(MyApplication.getContext(), 16));
        myTab.setSameLineLength(SizeUtils.sp2px(MyApplication.getContext(), 10));
    }

    @Override
    public void upDateMessage(MessageNumberBean messageNumberBean) {
        // "0" hides the badge. Counts above 99 show "99+" in 8sp text, others the layout's 10sp. A
        // value that does not parse as an integer also hides the badge, through the catch below.
        if (messageNumberBean.getNoticeNum().equals("0")) {
            messageNumber.setVisibility(View.GONE);
        } else {
            try {
                messageNumber.setVisibility(View.VISIBLE);
                if (Integer.parseInt(messageNumberBean.getNoticeNum()) > 99) {
                    messageNumber.setTextSize(8);
                    messageNumber.setText("99+");
                } else {
                    messageNumber.setTextSize(10);
                    messageNumber.setText(messageNumberBean.getNoticeNum());
                }
            } catch (Exception e) {
                messageNumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void upTodayData(TodayDataBean todayDataBean) {
        // The bean values are shown as returned. This successful response also stops the
        // pull-to-refresh spinner.
        totalMoney.setText(todayDataBean.getTodayOrderPrice());
        waitOrder.setText(todayDataBean.getReadyMealCount());
        todayOrder.setText(todayDataBean.getTodayNewCount());
        allOrder.setText(todayDataBean.getAllOrderCount());
        refreshLayout.finishRefresh(true);

    }

    @Override
    public void upDateError() {
        // A failed request still stops the spinner, so a pull never stays in the refreshing state
        // after an error.
        refreshLayout.finishRefresh(true);
    }

    /**
     * Runs on the main thread whatever thread posted the event, and only refetches the message
     * count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        mPresenter.getMessageCount();
    }

    /**
     * Same as onMessageEvent: the badge count is requested again on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuiMessageEvent(TuiMessageEvent event) {
        mPresenter.getMessageCount();
    }
}
