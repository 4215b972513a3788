/*
 * Loads the merchant's filtered order list page by page and confirms single orders for the
 * all-orders view. getOrderList sends the corp id, page number, page size and filters. On success
 * it appends rows to the kept list, hands the whole list to the view, reports whether a full page
 * came back and ends the matching refresh or load-more state. setSureOrder sends one order number
 * and, on success, passes the row position back.
 */
package com.solvivo.chaoshimerchants.ui.frgament.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.AllOrderBean;
import com.solvivo.chaoshimerchants.bean.AllOrderParentBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.frgament.contract.AllOrderContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class AllOrderPresenter extends BasePresenter<AllOrderContract.View> implements AllOrderContract.Presenter {
    /**
     * Holds every row loaded since the last successful refresh. update receives this same instance
     * each time, so the view sees the accumulated list.
     */
    List<AllOrderBean> list = new ArrayList<>();
    /**
     * This is the 1-based page to request next. A refresh asks for page 1 and resets it once that
     * page arrives; it advances only after a successful page, so a failed load retries the same page.
     */
    private int pageIndex = 1;
    public AllOrderPresenter(AllOrderContract.View view) {
        super(view);
    }

    @Override
    public void getOrderList(boolean isRefresh, String orderTimeStart, String orderTimeEnd, String searchName, String status, String onlineOrderFlag, String orderSource) {
        // orderTimeStart and orderTimeEnd must not be null, because equals is called on them. Each
        // one is sent as an empty string when it matches its fixed label literal.
        if (orderTimeStart.equals("开始时间")){
            orderTimeStart = "";
        }
        if (orderTimeEnd.equals("结束时间")){
            orderTimeEnd = "";
        }
        // A null or empty corp id goes out as an empty string. A refresh always requests page 1,
        // whatever pageIndex holds.
        RequestBody param = PackagePostData.queryCateringCorpOrderList(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())?"":AccountHelper.getUser().getCorpId(),isRefresh ? 1 : pageIndex,Constant.PAGESIZES,orderTimeStart,orderTimeEnd,searchName,status,onlineOrderFlag,orderSource);
        RetrofitManager.create(MshApi.class)
                .queryCateringCorpOrderList(param)
                .compose(RxUtils.<AllOrderParentBean>apiChildTransformer())
                .as(mView.<AllOrderParentBean>bindAutoDispose())
                .subscribe(new ApiObserver<AllOrderParentBean>(mView,true,true) {
                    @Override
                    public void onNext(AllOrderParentBean orderParentBean) {
                        // Clearing here rather than before the request keeps the old rows on
                        // screen if the refresh fails.
                        if (isRefresh){
                            list.clear();
                            pageIndex = 1;
                        }
                        list.addAll(orderParentBean.getDataList());
                        mView.update(list);
                        // A full page means more rows may exist. With a page size of 10, a 10-row
                        // page leaves load-more on and a 7-row page turns it off. The list
                        // argument is always null here.
                        mView.hasLoadMore(orderParentBean.getDataList().size() == Constant.PAGESIZES, null);
                        // pageIndex is 1 after any refresh, and also on a first load-more before
                        // any success. An empty first page ends only the refresh state.
                        if (pageIndex ==1){
                            if (orderParentBean.getDataList().size() != 0){
                                mView.refreshComplete();
                                mView.loadMoreComplete();
                            }else{
                                mView.refreshComplete();
                            }
                        }else{
                            mView.loadMoreComplete();
                        }
                        pageIndex ++;
                    }
                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(isRefresh);
                    }
                });
    }

    @Override
    public void setSureOrder(String orderNumber, int position) {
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
