/*
 * Requests a dish business analysis for a type, a date range, a time-slot range and a query type,
 * and passes the decoded result to the view in one call. The arguments go into the request body as
 * given, with no placeholder filtering. No state is kept between calls.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.DishMentBean;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.DishessMentContract;

import okhttp3.RequestBody;

public class DishessMentPresenter extends BasePresenter<DishessMentContract.View> implements DishessMentContract.Presenter {
    public DishessMentPresenter(DishessMentContract.View view) {
        super(view);
    }


    @Override
    public void getManagementData(String type,String startTime,String endTime,String startTimeSlot,String endTimeSlot,String queryType) {

        // All six arguments are forwarded unchanged; each request stands alone, so overlapping
        // calls each call upDate as their responses arrive.
        RequestBody param = PackagePostData.queryDishBusinessAnalyse(type,startTime,endTime,startTimeSlot,endTimeSlot,queryType);
        RetrofitManager.create(MshApi.class).queryDishBusinessAnalyse(param)
                .compose(RxUtils.<DishMentBean>apiChildTransformer())
                .as(mView.<DishMentBean>bindAutoDispose())
                .subscribe(new ApiObserver<DishMentBean>(mView,true,true) {
                    @Override
                    public void onNext(DishMentBean dishMentBean) {
                        mView.upDate(dishMentBean);

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
