/*
 * Loads the detail rows of one bill order page by page, using the same refresh and load-more
 * scheme as the other list presenters. The id is sent with every page request, while list and
 * pageIndex carry the rows and the next page number between calls and change only inside onNext.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.BillDatailsBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.BillDetailsContract;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class BillDetialsPresenter extends BasePresenter<BillDetailsContract.View> implements BillDetailsContract.Presenter {
    /**
     * Holds rows for one id only if the caller refreshes whenever the id changes; load-more
     * appends rows for whatever id is passed.
     */
    List<BillDatailsBean.DataListBean> list = new ArrayList<>();
    private int pageIndex = 1;
    public BillDetialsPresenter(BillDetailsContract.View mView) {
        super(mView);
    }

    @Override
    public void getDetailsList(boolean isRefresh, String id) {
        // Example, if PAGESIZE is 10: refresh sends page 1; once it succeeds pageIndex is 2, so
        // the next load-more sends page 2.
        RequestBody body = PackagePostData.queryBillOrderDetailsList(isRefresh ? 1 : pageIndex,Constant.PAGESIZE,id);
        RetrofitManager.create(MshApi.class)
                .queryBillOrderDetailsList(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<BillDatailsBean>(mView, true, true) {

                    @Override
                    public void onNext(BillDatailsBean billDatailsBean) {
                        // A refresh asks for page 1, and the list and pageIndex restart only when it
                        // arrives, so a failed refresh keeps the old rows and the next page.
                        if (isRefresh) {
                            pageIndex = 1;
                            list.clear();
                        }
                        list.addAll(billDatailsBean.getDataList());
                        mView.update(billDatailsBean,list);
                        // Fewer than PAGESIZE rows ends paging; exactly PAGESIZE keeps it on, even
                        // when the next page turns out empty.
                        mView.hasLoadMore(billDatailsBean.getDataList().size() == Constant.PAGESIZE); //是否有下一页
                        if(pageIndex ==1){
                            //第一页
                            if(billDatailsBean.getDataList().size()!=0){ //有数据刷新完成，显示下一页
                                mView.refreshComplete();
                                mView.loadMoreComplete();
                            }else{
                                mView.refreshComplete();
                            }
                        }else{
                            mView.loadMoreComplete();
                        }
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // The view is told whether the failed load was a refresh, so it can stop
                        // the matching refresh or load-more indicator.
                        mView.upDateError(isRefresh);
                    }
                });
    }
}
