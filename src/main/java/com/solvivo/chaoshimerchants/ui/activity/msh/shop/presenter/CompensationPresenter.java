/*
 * Loads the compensation records for the user's corp page by page, filtered by a compensation time
 * range and an order number. Pages build up in list and are reset on refresh, while pageIndex
 * holds the next page to request. The view gets both the latest response object and the
 * accumulated list.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.CompensationBean;
import com.solvivo.chaoshimerchants.bean.CompensationChildBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.CompensationContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class CompensationPresenter extends BasePresenter<CompensationContract.View> implements CompensationContract.Presenter {
    List<CompensationChildBean> list = new ArrayList<>();
    private int pageIndex = 1;
    public CompensationPresenter(CompensationContract.View view) {
        super(view);
    }

    @Override
    public void getSateManage(boolean isRefresh,String compensateStartTime,String compensateEndTime,String orderNo) {
        // Neither time may be null, as equals is called on them; the placeholder labels are sent
        // as "".
        if(compensateStartTime.equals("开始时间")){
            compensateStartTime = "";
        }
        if(compensateEndTime.equals("结束时间")){
            compensateEndTime = "";
        }
        RequestBody param = PackagePostData.compensateManage(isRefresh ? 1 : pageIndex,Constant.PAGESIZE, StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "": AccountHelper.getUser().getCorpId(),compensateStartTime,compensateEndTime,orderNo);
        RetrofitManager.create(MshApi.class).compensateManage(param)
                .compose(RxUtils.<CompensationBean>apiChildTransformer())
                .as(mView.<CompensationBean>bindAutoDispose())
                .subscribe(new ApiObserver<CompensationBean>(mView,true,true) {
                    @Override
                    public void onNext(CompensationBean compensationBean) {

                        if (isRefresh){
                            pageIndex = 1;
                            list.clear();
                        }
                        list.addAll(compensationBean.getDataList());

                        // The view receives the newest response object alongside all records
                        // gathered since the last refresh.
                        mView.update(compensationBean,list);
                        mView.hasLoadMore(compensationBean.getDataList().size() == Constant.PAGESIZE);
                        if (pageIndex == 1) {
                            // On the first page, an empty result ends only the refresh indicator
                            // and leaves load-more untouched; a non-empty first page ends both.
                            if (compensationBean.getDataList().size() != 0) {
                                mView.refreshComplete();
                                mView.loadMoreComplete();
                            } else {
                                mView.refreshComplete();
                            }
                        } else {
                            mView.loadMoreComplete();
                        }
                        // Example: a refresh returning a full page leaves pageIndex at 2, and the
                        // next load-more requests page 2.
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException e) {
                        // pageIndex is not advanced on failure, so a retried load-more asks for
                        // the same page.
                        mView.upDateError(isRefresh);
                    }
                });
    }
}
