/*
 * Shows a dish analysis screen with two tabs, a sales-amount fragment and a count fragment, in a
 * ViewPager, plus a filter dialog that sets the reporting period. initViews builds the tabs once
 * and sets a default 30-day range. It then posts a DishManageEvent with the five filter values on
 * the default EventBus. A click on the filter text, throttled to one per second, opens
 * ShopManagementDialog. Its reset and submit callbacks rewrite the shared filter fields, post a
 * new event and request management data from the presenter. Presenter results reach upDate, and
 * loading is shown and hidden through a single progress dialog.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.MyApplication;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.base.BaseFragment;
import com.solvivo.chaoshimerchants.bean.DishMentBean;
import com.solvivo.chaoshimerchants.bean.ManagementAnalsisBean;
import com.solvivo.chaoshimerchants.event.DishManageEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.DishessMentContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.fragment.DishCountFragment;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.fragment.DishSaleFragment;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.DishessMentPresenter;
import com.solvivo.chaoshimerchants.ui.adapter.HeaderFragAdp;
import com.solvivo.chaoshimerchants.utils.SizeUtils;
import com.solvivo.chaoshimerchants.utils.StatusBarUtil;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.dialog.ShopManagementDialog;
import com.solvivo.chaoshimerchants.widget.tab.TabPageIndicator;
import com.jakewharton.rxbinding2.view.RxView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 菜品分析
 */
public class DishessManageAct extends BaseActivity<DishessMentPresenter> implements DishessMentContract.View{

    @BindView(R.id.needsx)
    TextView needsx;
    @BindView(R.id.my_tabs)
    TabPageIndicator myTab;
    @BindView(R.id.my_vp)
    ViewPager vp;

    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    ManagementAnalsisBean bean;
    ShopManagementDialog dialog;
    /**
     * Filter type sent with every request. "1" is both the starting value and the value that reset
     * restores.
     */
    private String yearType = "1";
    private String timeStart = "";
    private String timeEnd = "";
    /**
     * The slot bounds start empty and are only set from the dialog's submit callback; reset
     * empties them again.
     */
    private String timeStartSlot = "";
    private String timeEndSlot = "";
    /**
     * Private and assigned only here, so every presenter call passes "0".
     */
    private String queryType = "0";
    /**
     * Produces the yyyy-MM-dd strings used for timeStart and timeEnd.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dishess_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("菜品分析",R.color.white);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_search_filter);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        needsx.setCompoundDrawables(null,null,drawable,null);
        // The size check means the titles and fragments are added only when the lists are empty,
        // so the two tabs are never duplicated.
        if(titles.size()==0){
            titles.add(getResources().getString(R.string.lang_dishess_money));
            titles.add(getResources().getString(R.string.lang_dishess_count));
            fragments.add(DishSaleFragment.getInstance());
            fragments.add(DishCountFragment.getInstance());
            vp.setPageMargin(SizeUtils.dp2px(this, 0));
            // The offscreen limit equals the tab count (2), so both fragments stay attached while
            // the user switches tabs.
            vp.setOffscreenPageLimit(titles.size());
            vp.setAdapter(new HeaderFragAdp(getSupportFragmentManager(), titles, fragments));
            myTab.setViewPager(vp);
            // Styling is applied after setViewPager, once the indicator has its pager.
            setTabPagerIndicator();
        }
        dialog = new ShopManagementDialog(this, getSupportFragmentManager());
        Calendar calendarInt = Calendar.getInstance();
        // Going back 29 days from today and ending today gives a range of 30 calendar days,
        // counting both ends.
        calendarInt.add(Calendar.DATE, -29);
        // DateFormat.format accepts the Long millisecond value as a Number.
        timeStart=df.format(calendarInt.getTimeInMillis());
        timeEnd=df.format(new Date());
        // Only the first click in each one-second window opens the dialog; later clicks in that
        // window are dropped.
        RxView.clicks(needsx).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid -> ShowDialog());
        // The initial setup only posts the event and does not call the presenter.
        EventBus.getDefault().post(new DishManageEvent(yearType,timeStart,timeEnd,timeStartSlot,timeEndSlot));

    }

    //显示筛选弹窗
    private void ShowDialog() {
        if(dialog==null){
            dialog = new ShopManagementDialog(this, getSupportFragmentManager());
        }
        // The listener is set again each time the dialog is shown, so its callbacks always write
        // to this activity's current filter fields.
        dialog.setDialog(new ShopManagementDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() { //重置
                Calendar calendarInt = Calendar.getInstance();
                calendarInt.add(Calendar.DATE, -29);
                timeStart=df.format(calendarInt.getTimeInMillis());
                timeEnd=df.format(new Date());
                yearType="1";
                timeStartSlot="";
                timeEndSlot="";
                mPresenter.getManagementData(yearType,timeStart,timeEnd,timeStartSlot,timeEndSlot,queryType);
                EventBus.getDefault().post(new DishManageEvent(yearType,timeStart,timeEnd,timeStartSlot,timeEndSlot));
            }

            @Override
            public void onSubmitConfirm(String type,String createTimeStart,String createTimeEnd,String startTimeSlot,String endTimeSlot) {
                yearType=type;
                timeStart=createTimeStart;
                timeEnd=createTimeEnd;
                timeStartSlot=startTimeSlot;
                timeEndSlot=endTimeSlot;
                // Submit posts the event before calling the presenter, the reverse of reset's
                // order, and is the only path that dismisses the dialog.
                EventBus.getDefault().post(new DishManageEvent(yearType,timeStart,timeEnd,timeStartSlot,timeEndSlot));
                mPresenter.getManagementData(yearType,timeStart,timeEnd,timeStartSlot,timeEndSlot,queryType);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    // 设置Tab由指示器的方式
    private void setTabPagerIndicator() {
        myTab.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        myTab.setDividerPadding(SizeUtils.dp2px(MyApplication.getContext(), 0));
        myTab.setUnderlineColor(Color.parseColor("#F5F5F5"));

        myTab.setIndicatorColor(Color.parseColor("#0099E6"));
        myTab.setTextColorSelected(Color.parseColor("#222222"));
        myTab.setTextColor(Color.parseColor("#999999"));
        // Both text sizes are given in sp and converted to pixels with the application context.
        myTab.setTextSize(SizeUtils.sp2px(MyApplication.getContext(), 13), SizeUtils.sp2px(MyApplication.getContext(), 16));
        myTab.setSameLineLength(SizeUtils.sp2px(MyApplication.getContext(), 10));
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only delegates. getIntent keeps returning the original intent, and the filters are left
        // as they were.
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int type) {
        // The type argument is ignored; every caller shares the same progress dialog.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    public void upDate(DishMentBean dishMentBean) {

    }

    @Override
    protected boolean isregisterEventBus() {
        // Returning true opts this activity into EventBus registration in BaseActivity.
        return true;
    }
    @Override
    protected DishessMentPresenter createPresenter() {
        // The presenter is given this activity as its view.
        return new DishessMentPresenter(this);
    }
}
