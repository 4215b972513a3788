/*
 * Backs a screen that creates or edits a stall: it loads one stall's details, loads dish
 * categories for a company, inserts a new stall and updates an existing one. Each method builds a
 * request body with PackagePostData, posts it through MshApi on its own subscription bound to the
 * view through bindAutoDispose, and reports success through its own view callback. The only state
 * the methods share is typeBeans, which collects category results across getDishTypeList calls.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.AddStallTypeBean;
import com.solvivo.chaoshimerchants.bean.AdminStallBean;
import com.solvivo.chaoshimerchants.bean.CommonDataList;
import com.solvivo.chaoshimerchants.bean.DishTypeBean;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.AddStallContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 *
 *新增档口
 */
public class AddStallPresenter extends BasePresenter<AddStallContract.View> implements AddStallContract.Presenter {

    List<AdminStallBean> list = new ArrayList<>();
    /**
     * Category list owned by the presenter and handed to the view by reference in getDishTypeList.
     */
    List<DishTypeBean> typeBeans = new ArrayList<>();
    private int pageIndex = 1;

    public AddStallPresenter(AddStallContract.View mView) {
        super(mView);
    }

    //档口详情
    @Override
    public void getGueryStallInfoDetail(String stallId) {
        // Only the stall id is sent; the detail bean goes to the view as received.
        RequestBody body = PackagePostData.queryStallInfoDetail(stallId);
        RetrofitManager.create(MshApi.class)
                .queryStallInfoDetail(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<AddStallTypeBean>(mView, true, true) {

                    @Override
                    public void onNext(AddStallTypeBean stallBean) {
                        mView.Stallupdate(stallBean);
                    }

                    @Override
                    public void onError(ApiException exception) {

                    }
                });
    }

    //新增档口
    @Override
    public void insertStallInfo(String stallName, String type, String categoryId, String msg) {
        // The company id comes from the logged-in user: an empty or null id is sent as an empty
        // string, otherwise the stored value is sent as is.
        String myCorpId = "";
        if (StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())) {
            myCorpId = "";
        } else {
            myCorpId = AccountHelper.getUser().getCorpId();
        }

        // msg is not part of the request body; it is only handed back to the view unchanged
        // through AddSuccess once the insert succeeds.
        RequestBody body = PackagePostData.insertStallInfo(myCorpId, stallName,type,categoryId);
        RetrofitManager.create(MshApi.class)
                .insertStallInfo(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {

                    @Override
                    public void onNext(Object o) {
                        mView.AddSuccess(msg);
                    }

                    @Override
                    public void onError(ApiException exception) {

                    }
                });
    }

    //菜品种类
    @Override
    public void getDishTypeList(String corpId) {
        // The company id comes from the caller here, not from the logged-in user as in
        // insertStallInfo.
        RequestBody body = PackagePostData.queryDishTypeList(corpId);
        RetrofitManager.create(MshApi.class)
                .queryDishTypeList(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<DishTypeBean>>(mView, true, true) {
                    @Override
                    public void onNext(CommonDataList<DishTypeBean> commonDataList) {
                        // Each response is appended to typeBeans rather than replacing it, and the
                        // view receives the whole accumulated list.
                        typeBeans.addAll(commonDataList.getDataList());
                        mView.typeName(typeBeans);
                    }

                    @Override
                    public void onError(ApiException exception) {
                    }
                });
    }

    //修改档口
    @Override
    public void updateStallInfo(String infoId, String stallName, String categoryId) {
         // Only the id, the new name and the category id are sent; the stall type given at
         // creation is not part of an update.
         RequestBody body = PackagePostData.updateStallInfo(infoId,stallName,categoryId);
        RetrofitManager.create(MshApi.class)
                .updateStallInfo(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {
                    @Override
                    public void onNext(Object o) {
                        // The view gets no response data, only the signal that the update
                        // succeeded.
                        mView.updateStallInfo();
                    }

                    @Override
                    public void onError(ApiException exception) {
                    }
                });
    }
}
