/*
 * Saves the ordering settings for the packaging flag and the automatic print delay by posting both
 * through MshApi, then tells the view to reload its details on success.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.AdjustMentContract;

import okhttp3.RequestBody;

/**
 * 点餐设置
 */
public class AdjustMentPresenter extends BasePresenter<AdjustMentContract.View> implements AdjustMentContract.Presenter {

    public AdjustMentPresenter(AdjustMentContract.View mView) {
        super(mView);
    }

    @Override
    public void updateCateringAutoPrint(String cateringPackagingFlag, String cateringAutomaticPrintTime) {
     // The delay arrives as display text and the minutes suffix is cut off before sending: "5分钟"
     // splits to ["5"] and "5" is sent, while a value without the suffix, such as "10", is sent
     // unchanged.
     RequestBody body = PackagePostData.updateCateringAutoPrint(cateringPackagingFlag,cateringAutomaticPrintTime.split("分钟")[0]);
     RetrofitManager.create(MshApi.class)
             .updateCateringAutoPrint(body)
             .compose(RxUtils.apiChildTransformer())
             .as(mView.bindAutoDispose())
             .subscribe(new ApiObserver<Object>(mView, true, true) {

                 @Override
                 public void onNext(Object object) {
                     // The view only gets a signal to refresh; the saved values are not returned.
                     mView.upDateDetails();
                 }

                 @Override
                 public void onError(ApiException exception) {
                 }

             });
    }
}
