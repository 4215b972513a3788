/*
 * Posts the same dish business analysis request as the ranking presenter, built from the six
 * filter strings by PackagePostData.queryDishBusinessAnalyse, and delivers the DishMentBean
 * through Dishupdate. Nothing is kept between calls, so every call is a full independent request
 * whose subscription is bound to the view through bindAutoDispose.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.fragment.contract;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.DishMentBean;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.fragment.presenter.DishSaleContract;

import okhttp3.RequestBody;

/**
 * 菜品销售汇总
 */
public class DishSalePresenter extends BasePresenter<DishSaleContract.View> implements DishSaleContract.Presenter {

    public DishSalePresenter(DishSaleContract.View mView) {
        super(mView);
    }

    @Override
    public void getDishBusinessList(String analyseFlag, String analyseStartTime, String analyseEndTime, String startTimeSlot, String endTimeSlot, String queryType) {
        RequestBody body = PackagePostData.queryDishBusinessAnalyse(analyseFlag,analyseStartTime,analyseEndTime,
                startTimeSlot, endTimeSlot,queryType);
        RetrofitManager.create(MshApi.class)
                .queryDishBusinessAnalyse(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<DishMentBean>(mView, true, true) {

                    @Override
                    public void onNext(DishMentBean dishMentBean) {
                        // The whole response object goes to the view as received, with no
                        // filtering or reshaping in the presenter.
                        mView.Dishupdate(dishMentBean);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // Failures reach the view only through this parameterless callback; the
                        // exception itself is not passed on.
                        mView.upDateError();
                    }
                });
    }

}
