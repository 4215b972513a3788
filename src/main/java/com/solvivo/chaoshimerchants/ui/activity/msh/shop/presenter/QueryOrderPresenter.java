/*
 * Pages through catering bill records between two optional times. The view's placeholder labels
 * for start and end are sent as empty strings, and pageIndex decides which page a load-more asks
 * for. Each success appends the page to the held list and advances pageIndex, so a refresh
 * followed by two load-mores asks for pages 1, 2 and 3.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.CommonDataList;
import com.solvivo.chaoshimerchants.bean.QueryOrderBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.QueryOrderContract;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class QueryOrderPresenter extends BasePresenter<QueryOrderContract.View> implements QueryOrderContract.Presenter {

    List<QueryOrderBean> list = new ArrayList<>();
    /**
     * The next page a load-more will request. It moves on only after a page arrives, so a failed
     * load-more asks for the same page again.
     */
    private int pageIndex = 1;

    public QueryOrderPresenter(QueryOrderContract.View view) {
        super(view);
    }


    @Override
    public void getCateringBillInfoList(boolean isRefresh, String startTime, String endTime) {
        // The labels "开始时间" and "结束时间" mean no time was chosen, so they are sent as empty strings.
        String start = startTime.equals("开始时间") ? "" : startTime;
        String end = endTime.equals("结束时间") ? "" : endTime;
        RequestBody param = PackagePostData.queryCateringBillInfoList(isRefresh ? 1 : pageIndex, Constant.PAGESIZE, start, end);

        RetrofitManager.create(MshApi.class)
                .queryCateringBillInfoList(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<QueryOrderBean>>(mView, true, true) {
                    @Override
                    public void onNext(CommonDataList<QueryOrderBean> queryOrderBean) {
                        // A refresh asked for page 1; the list and index restart only now that it
                        // arrived. A load-more reused the stored index.
                        if (isRefresh) {
                            pageIndex = 1;
                            list.clear();
                        }
                        list.addAll(queryOrderBean.getDataList());
                        mView.update(list);
                        // A page shorter than Constant.PAGESIZE is taken as the last one and turns
                        // load-more off. A full page keeps it on, even when nothing more exists.
                        mView.hasLoadMore(queryOrderBean.getDataList().size() == Constant.PAGESIZE);
                        // pageIndex is 1 here after any refresh, or on a first load-more with no
                        // refresh before it, so both states end. Later pages end only load-more.
                        if (pageIndex == 1) {
                            mView.refreshComplete();
                            mView.loadMoreComplete();
                        } else {
                            mView.loadMoreComplete();
                        }
                        pageIndex += 1;
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(isRefresh);
                    }
                });
    }
}
