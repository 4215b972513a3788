/*
 * Requests dish sales analysis for a date range and time-slot window and hands the decoded result
 * to the view. The six filter strings go unchanged into PackagePostData.queryDishBusinessAnalyse,
 * the body is posted through MshApi, and the subscription is bound to the view through
 * bindAutoDispose so it follows the view's lifecycle.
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
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.fragment.presenter.DishCountContract;

import okhttp3.RequestBody;

/**
 * 菜品销量排行分析
 */
public class DishCountPresenter extends BasePresenter<DishCountContract.View> implements DishCountContract.Presenter {


    public DishCountPresenter(DishCountContract.View mView) {
        super(mView);
    }

    @Override
    public void getDishBusinessList(String analyseFlag, String analyseStartTime, String analyseEndTime, String startTimeSlot, String endTimeSlot, String queryType) {
        // This method does not check or default any argument, so empty or null filters are passed
        // on exactly as given.
        RequestBody body = PackagePostData.queryDishBusinessAnalyse(analyseFlag,analyseStartTime,analyseEndTime,
                startTimeSlot, endTimeSlot,queryType);
        RetrofitManager.create(MshApi.class)
                .queryDishBusinessAnalyse(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<DishMentBean>(mView, true, true) {

                    @Override
                    public void onNext(DishMentBean dishMentBean) {
                        mView.Dishupdates(dishMentBean);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // The refresh flag is always false here, because this request keeps no
                        // refresh or paging state of its own.
                        mView.upDateError(false);
                    }
                });
    }

}
