/*
 * Shows the shop menu screen: the company name from the logged-in account and a set of text
 * entries, each of which hands navigation to ShopPresenter. initViews fills in the name and sets
 * up a pull-to-refresh frame that only ends its own refresh. It then subscribes one throttled
 * click stream per entry, all except the name, and each stream calls a different presenter method.
 * The fragment stays off the event bus, and its lifecycle overrides only forward to the
 * superclass.
 */
package com.solvivo.chaoshimerchants.ui.frgament;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseFragment;
import com.solvivo.chaoshimerchants.ui.frgament.contract.ShopContract;
import com.solvivo.chaoshimerchants.ui.frgament.presenter.ShopPresenter;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.ScrollViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class ShopFragment extends BaseFragment<ShopPresenter> implements ShopContract.View {


    @BindView(R.id.scroll_view_final)
    ScrollViewFinal scrollView;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.fragment_shop_name)
    TextView shopName;
    @BindView(R.id.fragment_shop_dish)
    TextView shopDish;
    @BindView(R.id.fragment_shop_table)
    TextView shopTable;
    @BindView(R.id.fragment_shop_hotel_package)
    TextView shopHotelPackage;
    @BindView(R.id.fragment_shop_stall)
    TextView shopStall;
    @BindView(R.id.fragment_shop_info)
    TextView shopInfo;
    @BindView(R.id.fragment_shop_bill)
    TextView shopBill;
    @BindView(R.id.fragment_shop_check)
    TextView shopCheck;
    @BindView(R.id.fragment_shop_comment)
    TextView shopComment;
    @BindView(R.id.fragment_shop_arrears)
    TextView shopArrears;
    @BindView(R.id.fragment_shop_compensation)
    TextView shopCompensation;
    @BindView(R.id.fragment_shop_management)
    TextView shopManagement;
    @BindView(R.id.fragment_shop_dishes)
    TextView shopDishes;

    /**
     * Takes no arguments; everything the screen shows comes from the account and the presenter.
     */
    public static ShopFragment getInstance() {
        return new ShopFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shop;
    }

    @Override
    protected boolean isregisterEventBus() {
        // Returning false keeps this fragment off the event bus, unlike TodayOrderFragment, which
        // has subscribers.
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Reads the company name from AccountHelper.getUser() twice. An empty or null name becomes an
     * empty string rather than being passed to setText. A user must already be available when the
     * view is built, or the first call throws.
     */
    private void initView() {
        // 店铺姓名
        shopName.setText(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpName()) ? "" : AccountHelper.getUser().getCorpName());

        ptr.setLastUpdateTimeRelateObject(this);
        // Keeps horizontal swipes from starting a pull, so side-to-side gestures in the content
        // are not taken as a refresh.
        ptr.disableWhenHorizontalMove(true);
        // The refresh loads nothing: it completes at once, so pulling down or the autoRefresh call
        // below only plays the header.
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                ptr.onRefreshComplete();
            }
        });

        // 菜品管理
        RxView.clicks(shopDish)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toDish());
        // Every entry uses the same chain. throttleFirst keeps only the first click in each
        // one-second window, so taps at 0 ms and 400 ms open one screen, while a tap at 1200 ms
        // opens another. Each subscription goes through bindAutoDispose from BaseFragment.
        RxView.clicks(shopTable)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toTable());
        // 酒店套包
        RxView.clicks(shopHotelPackage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toHotelPackage());
        // 摊位管理
        RxView.clicks(shopStall)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toStall());
        // 店铺资料
        RxView.clicks(shopInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toShopInfo());
        // 账单查询
        RxView.clicks(shopBill)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toBill());
        // 对账
        RxView.clicks(shopCheck)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toCheck());
        // 评价
        RxView.clicks(shopComment)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toComment());
        // The arrears and compensation entries follow the same throttled pattern, each with its
        // own presenter method.
        RxView.clicks(shopArrears)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toArrears());
        RxView.clicks(shopCompensation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toCompensation());
        // 营业管理
        RxView.clicks(shopManagement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toManagement());
        // 饭店菜品
        RxView.clicks(shopDishes)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> mPresenter.toShopDishes());

        // Runs one refresh when the view is set up; with the listener above it finishes
        // immediately.
        ptr.autoRefresh(true);

    }

    @Override
    protected ShopPresenter createPresenter() {
        // The presenter receives this fragment as its view, and every menu click ends up in one of
        // its to... methods.
        return new ShopPresenter(this);
    }

    @Override
    public void onPause() {
        // This and the lifecycle overrides below add nothing beyond the superclass call.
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


}
