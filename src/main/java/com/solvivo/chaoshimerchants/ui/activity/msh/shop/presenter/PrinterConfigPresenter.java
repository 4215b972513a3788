/*
 * Shows one order's details with its dishes and asks the server to print the order. getDetails
 * records the order number and then fetches the order. Its success chains into getOrderDish, which
 * picks one of two dish queries by the order's onlineOrder value and passes the order to the view
 * with whichever dish bean it got, leaving the other slot null. setPrintInfo relies on the order
 * number stored by getDetails and does nothing before that has run. The error overrides here are
 * empty, so a failed step only stops the chain.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.OrderBreakFastDishBean;
import com.solvivo.chaoshimerchants.bean.OrderDetailsBean;
import com.solvivo.chaoshimerchants.bean.OrderDishBean;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.PrinterConfigContract;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import okhttp3.RequestBody;

public class PrinterConfigPresenter extends BasePresenter<PrinterConfigContract.View> implements PrinterConfigContract.Presenter {

    /**
     * Set by getDetails before its request is sent, so it holds the last order number asked for
     * even if that request fails. Only setPrintInfo reads it.
     */
    private String orderNumber;

    public PrinterConfigPresenter(PrinterConfigContract.View view) {
        super(view);
    }

    @Override
    public void getDetails(String orderNo) {
        this.orderNumber = orderNo;
        RequestBody param = PackagePostData.queryOrderDetail(orderNo);

        RetrofitManager.create(MshApi.class)
                .queryOrderDetail(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<OrderDetailsBean>(mView, true, true) {
                    @Override
                    public void onNext(OrderDetailsBean bean) {
                        // The dish query runs only after the order arrives, because it needs
                        // fields from the response such as the order number.
                        getOrderDish(bean);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

    }

    @Override
    public void getOrderDish(OrderDetailsBean bean) {
        // Only the value "2" takes the breakfast query, which also sends the mess id. Every other
        // value takes the general dish query, keyed by the order number alone.
        if (bean.getOnlineOrder().equals("2")) {
            RequestBody param = PackagePostData.queryBreakfastOrderDish(bean.getOrderNo(), bean.getMessId());

            RetrofitManager.create(MshApi.class)
                    .queryBreakfastOrderDish(param)
                    .compose(RxUtils.apiChildTransformer())
                    .as(mView.bindAutoDispose())
                    .subscribe(new ApiObserver<OrderBreakFastDishBean>(mView, true, true) {
                        @Override
                        public void onNext(OrderBreakFastDishBean breakFastDishBean) {
                            // The general dish slot is null in this branch, so the view tells the
                            // two kinds apart by which argument is set.
                            mView.upDateDetails(bean, null, breakFastDishBean);
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        } else {
            RequestBody param = PackagePostData.queryOrderDishInfo(bean.getOrderNo());

            RetrofitManager.create(MshApi.class)
                    .queryOrderDishInfo(param)
                    .compose(RxUtils.apiChildTransformer())
                    .as(mView.bindAutoDispose())
                    .subscribe(new ApiObserver<OrderDishBean>(mView, true, true) {
                        @Override
                        public void onNext(OrderDishBean dishBean) {
                            // The breakfast slot is null in this branch.
                            mView.upDateDetails(bean, dishBean, null);
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }
    }

    @Override
    public void setPrintInfo() {
        // A null or empty order number means getDetails has not run yet, so no print request is
        // sent.
        if (StringUtils.isEmptyOrNull(orderNumber)) {
            return;
        }
        RequestBody param = PackagePostData.ylyPrintStrategy(orderNumber);

        RetrofitManager.create(MshApi.class)
                .ylyPrintStrategy(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {
                    @Override
                    public void onNext(Object bean) {
                        // Success is reported only through this toast; the response body is not
                        // used.
                        mView.toast("打印成功");
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

    }

}
