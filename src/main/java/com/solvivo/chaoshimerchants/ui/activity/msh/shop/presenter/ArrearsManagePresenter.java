/*
 * Loads a company's balance sheet entries page by page, filtered by balance type, status, creation
 * time and a further status value. pageIndex and list are the state kept between calls: refresh
 * asks for page 1, load-more asks for pageIndex, and each successful response appends its rows to
 * list and moves pageIndex on by one.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.ArrearsBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.ArrearsManageContract;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class ArrearsManagePresenter extends BasePresenter<ArrearsManageContract.View> implements ArrearsManageContract.Presenter {
    /**
     * Rows from every page since the last successful refresh; the view receives this list together
     * with the latest response.
     */
    List<ArrearsBean.DataListBean> list = new ArrayList<>();
    private int pageIndex = 1;
    public ArrearsManagePresenter(ArrearsManageContract.View mView) {
        super(mView);
    }

    //查询企业流水账
    @Override
    public void getBalanceSheetList(boolean isRefresh,String balanceType,String status,String createTime, String isStatus
    ) {
        // The literal 选择时间 becomes an empty time filter; a null createTime makes equals throw a
        // NullPointerException, which the catch also turns into an empty string.
        try {
            if(createTime.equals("选择时间")){
                createTime = "";
            }
        }catch (Exception e){
            createTime = "";
            e.printStackTrace();
        }

        RequestBody body = PackagePostData.queryCorpBalanceSheetList(isRefresh ? 1 : pageIndex,Constant.PAGESIZE,balanceType,status,createTime,isStatus);
        RetrofitManager.create(MshApi.class)
                .queryCorpBalanceSheetList(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<ArrearsBean>(mView, true, true) {

                    @Override
                    public void onNext(ArrearsBean arrearsBean) {
                        // A refresh asks for page 1, and the list and pageIndex restart only when it
                        // arrives, so a failed refresh keeps the old rows and the next page.
                        if (isRefresh) {
                            pageIndex = 1;
                            list.clear();
                        }
                        list.addAll(arrearsBean.getDataList());
                        mView.update(arrearsBean,list);
                        // A response of exactly PAGESIZE rows keeps load-more on; a shorter one,
                        // including an empty one, turns it off.
                        mView.hasLoadMore(arrearsBean.getDataList().size() == Constant.PAGESIZE); //是否有下一页
                        // pageIndex is 1 after a refresh and on the first plain load, so both take
                        // the first-page branch.
                        if(pageIndex ==1){
                            //第一页
                            if(arrearsBean.getDataList().size()!=0){ //有数据刷新完成，显示下一页
                                mView.refreshComplete();
                                mView.loadMoreComplete();
                            }else{
                                mView.refreshComplete();
                            }
                        }else{
                            mView.loadMoreComplete();
                        }
                        // Incremented only on success, so a failed load-more keeps pageIndex and a
                        // retry repeats the same page.
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException exception) {
                        mView.upDateError(isRefresh);
                    }
                });
    }
}
