/*
 * Pages through today's orders for the signed-in corp and confirms single orders for the
 * today-order view. getOrderList requests a page and, on success, appends rows to the kept list,
 * sends the whole list to the view, sets the more-pages flag and ends the refresh or load-more
 * state. setSureOrder reports the row position back once the server accepts the update.
 */
package com.solvivo.chaoshimerchants.ui.frgament.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.OrderBean;
import com.solvivo.chaoshimerchants.bean.OrderParentBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.frgament.contract.TodayOrderContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class TodayOrderPresenter extends BasePresenter<TodayOrderContract.View> implements TodayOrderContract.Presenter {
    /**
     * Accumulates rows across load-more calls and is emptied only by a successful refresh. update
     * always receives this same list.
     */
    List<OrderBean> list = new ArrayList<>();
    /**
     * This is the next page to request, starting at 1. A refresh asks for page 1 and resets it once
     * that page arrives, so after a failed refresh load-more still asks for the page after the kept
     * rows. It advances only on success.
     */
    private int pageIndex = 1;
    public TodayOrderPresenter(TodayOrderContract.View view) {
        super(view);
    }

    @Override
    public void getOrderList(boolean isRefresh) {
        // A refresh asks for page 1 regardless of pageIndex, and a null or empty corp id goes out
        // as an empty string. The page size is PAGESIZE, a separate constant from the PAGESIZES
        // used by the all-orders presenter.
        RequestBody param = PackagePostData.queryTodayOrderList(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())?"":AccountHelper.getUser().getCorpId(),isRefresh ? 1 : pageIndex,Constant.PAGESIZE);
        RetrofitManager.create(MshApi.class)
                .queryTodayOrderList(param)
                .compose(RxUtils.<OrderParentBean>apiChildTransformer())
                .as(mView.<OrderParentBean>bindAutoDispose())
                .subscribe(new ApiObserver<OrderParentBean>(mView,true,true) {
                    @Override
                    public void onNext(OrderParentBean orderParentBean) {
                        if (isRefresh){
                            list.clear();
                            // Clearing here rather than before the request keeps the old rows
                            // visible when a refresh fails.
                            pageIndex = 1;
                        }
                        list.addAll(orderParentBean.getDataList());
                        mView.update(list);
                        // With a page size of 10, a 10-row page keeps load-more on and a 3-row
                        // page turns it off. A last page of exactly 10 rows leads to one more
                        // request that returns nothing.
                        mView.hasLoadMore(orderParentBean.getDataList().size() == Constant.PAGESIZE);
                        // Unlike in the all-orders presenter, both states end on page 1 even when
                        // that page came back empty.
                        if (pageIndex ==1){
                            mView.refreshComplete();
                            mView.loadMoreComplete();
                        }else{
                            mView.loadMoreComplete();
                        }
                        // For example, when a refresh succeeds pageIndex goes from 1 to 2, and the
                        // next load-more requests page 2 and leaves the counter at 3.
                        pageIndex ++;
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(isRefresh);
                    }
                });
    }
    @Override
    public void setSureOrder(String orderNumber,int position) {
        // An empty or null order number is refused with a toast, and no request is sent.
        if (StringUtils.isEmptyOrNull(orderNumber)){
            mView.toast("数据错误");
            return;
        }
        RequestBody param = PackagePostData.updateCateringOrderStatus(orderNumber);
        RetrofitManager.create(MshApi.class)
                .updateCateringOrderStatus(param)
                .compose(RxUtils.<Object>apiChildTransformer())
                .as(mView.<Object>bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onNext(Object orderParentBean) {
                        mView.upDateSure(position);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
