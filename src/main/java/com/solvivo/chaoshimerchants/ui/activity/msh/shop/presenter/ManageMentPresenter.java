/*
 * Requests a basic business analysis for a type, a date range and a time-slot range, and hands the
 * decoded result to the view. No state is held, so each call stands alone and the view is updated
 * once per successful response.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.ManagementAnalsisBean;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.ManageMentContract;

import okhttp3.RequestBody;

public class ManageMentPresenter extends BasePresenter<ManageMentContract.View> implements ManageMentContract.Presenter {
    public ManageMentPresenter(ManageMentContract.View view) {
        super(view);
    }


    @Override
    public void getManagementData(String type,String startTime,String endTime,String startTimeSlot,String endTimeSlot) {


        // The five arguments are sent exactly as received; unlike the list presenters, placeholder
        // date labels are not replaced here, so callers must pass the values to be sent.
        RequestBody param = PackagePostData.queryBasicBusinessAnalyse(type,startTime,endTime,startTimeSlot,endTimeSlot);
        RetrofitManager.create(MshApi.class).queryBasicBusinessAnalyse(param)
                .compose(RxUtils.<ManagementAnalsisBean>apiChildTransformer())
                .as(mView.<ManagementAnalsisBean>bindAutoDispose())
                .subscribe(new ApiObserver<ManagementAnalsisBean>(mView,true,true) {
                    @Override
                    public void onNext(ManagementAnalsisBean managementAnalsisBean) {

                        mView.upDate(managementAnalsisBean);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
