/*
 * Loads an order's details and then its dish list, and sends the confirm-order and message-update
 * requests for the order details screen. getDetails fetches the order, keeps it in a field and
 * chains into getOrderDish. getOrderDish picks one of two dish queries from the order's
 * online-order flag and hands the view the order together with whichever dish result arrived.
 * setSureOrder and setMessageType are independent one-shot requests. Each request is bound to the
 * view through bindAutoDispose, so its subscription is disposed with the view's lifecycle scope.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.order.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.OrderBreakFastDishBean;
import com.solvivo.chaoshimerchants.bean.OrderDetailsBean;
import com.solvivo.chaoshimerchants.bean.OrderDishBean;
import com.solvivo.chaoshimerchants.event.MessageEvent;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.order.contract.OrderDetailsContract;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View> implements OrderDetailsContract.Presenter{
    /**
     * Holds the latest response from getDetails.
     */
    private OrderDetailsBean orderDetailsBeans;
    /**
     * Holds the latest regular dish response, and keeps its previous value when a breakfast order
     * is loaded.
     */
    private OrderDishBean dishBeans;


    public OrderDetailsPresenter(OrderDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getDetails(String order) {
        // Every request in this class follows the same chain: build the body, call the API,
        // compose, bind to the view, then subscribe.
        RequestBody requestBody = PackagePostData.queryOrderDetail(order);
        RetrofitManager.create(MshApi.class).queryOrderDetail(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<OrderDetailsBean>(mView,true,true) {
                    @Override
                    public void onNext(OrderDetailsBean orderDetailsBean) {
                        orderDetailsBeans = orderDetailsBean;
                        // The dish query needs the order number, mess id and online-order flag
                        // from this response, so it can only start once the details have arrived.
                        getOrderDish(orderDetailsBean);
                    }

                    @Override
                    public void onError(ApiException ex) {

                    }

                });
    }

    @Override
    public void getOrderDish(OrderDetailsBean bean) {
        // An online-order value of exactly "2" takes the breakfast query, keyed by order number
        // and mess id. Any other value takes the regular query, keyed by order number alone.
        // getOnlineOrder() must not return null here.
        if (bean.getOnlineOrder().equals("2")){
            RequestBody requestBody = PackagePostData.queryBreakfastOrderDish(bean.getOrderNo(), bean.getMessId());
            RetrofitManager.create(MshApi.class).queryBreakfastOrderDish(requestBody)
                    .compose(RxUtils.apiChildTransformer())
                    .as(mView.bindAutoDispose())
                    .subscribe(new ApiObserver<OrderBreakFastDishBean>(mView,true,true) {
                        @Override
                        public void onNext(OrderBreakFastDishBean orderBreakFastDish) {
                            // Breakfast results go in the third slot and the regular dish slot is
                            // null, so the view has to branch on which argument is present.
                            mView.upDateDetails(bean,null,orderBreakFastDish);
                        }

                        @Override
                        public void onError(ApiException ex) {

                        }

                    });
        }else {
            RequestBody requestBody = PackagePostData.queryOrderDishInfo(bean.getOrderNo());
            RetrofitManager.create(MshApi.class).queryOrderDishInfo(requestBody)
                    .compose(RxUtils.apiChildTransformer())
                    .as(mView.bindAutoDispose())
                    .subscribe(new ApiObserver<OrderDishBean>(mView,true,true) {
                        @Override
                        public void onNext(OrderDishBean orderDishBean) {
                            dishBeans = orderDishBean;
                            // This mirrors the breakfast case: regular dishes go in the second
                            // slot and the breakfast slot is null.
                            mView.upDateDetails(bean,dishBeans,null);
                        }

                        @Override
                        public void onError(ApiException ex) {

                        }

                    });
        }

    }

    @Override
    public void setSureOrder(String order) {
        // An empty or null order number is rejected locally with a toast, and no request is sent.
        if (StringUtils.isEmptyOrNull(order)){
            mView.toast("数据错误");
            return;
        }
        RequestBody requestBody = PackagePostData.updateCateringOrderStatus(order);
        RetrofitManager.create(MshApi.class).updateCateringOrderStatus(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onNext(Object orderParentBean) {
                        // The response body is not inspected; reaching onNext is itself the
                        // success signal.
                        mView.upDateSure();
                    }

                    @Override
                    public void onError(ApiException ex) {

                    }

                });
    }

    @Override
    public void setMessageType(final String messageId, final int position) {
        RequestBody requestBody = PackagePostData.updateOrderMessageCorp(messageId);
        RetrofitManager.create(MshApi.class).updateOrderMessageCorp(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,false) {
                    @Override
                    public void onNext(Object orderParentBean) {
                        // Instead of calling the view, the result is broadcast on the default
                        // EventBus, so any registered subscriber can match it by messageId and
                        // position.
                        EventBus.getDefault().post(new MessageEvent(messageId,position));
                    }

                    @Override
                    public void onError(ApiException ex) {

                    }

                });
    }
}
