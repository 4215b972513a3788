/*
 * Fetches the shop information for the logged-in user's corporation and hands it to the view. A
 * null or empty corporation id is sent as an empty string. The refresh state ends whether the
 * request succeeds or fails.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.ShopDetailsBean;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.ShopDetailsContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import okhttp3.RequestBody;

public class ShopDetailsPresenter extends BasePresenter<ShopDetailsContract.View> implements ShopDetailsContract.Presenter {

    public ShopDetailsPresenter(ShopDetailsContract.View view) {
        super(view);
    }


    @Override
    public void getShopInfo() {
        RequestBody param = PackagePostData.queryCorpInfo(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId());

        RetrofitManager.create(MshApi.class)
                .queryCorpInfo(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<ShopDetailsBean>(mView, true, true) {
                    @Override
                    public void onNext(ShopDetailsBean shopDetailsBean) {
                        // The whole response bean is passed on unchanged, and nothing is kept in
                        // the presenter between calls.
                        mView.upDateShopInfo(shopDetailsBean);
                        mView.refreshComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Ending the refresh on failure as well keeps the view from staying in its
                        // refreshing state. No error is shown from this override.
                        mView.refreshComplete();
                    }
                });

    }
}
