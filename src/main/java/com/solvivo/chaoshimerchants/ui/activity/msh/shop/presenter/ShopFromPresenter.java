/*
 * Reads and saves the recess dates of the logged-in user's corporation. getRecessDate passes the
 * returned list straight to the view without keeping it, and setRecessDate sends a list back with
 * the corporation id. A successful save shows a toast, notifies the view, then closes the screen,
 * in that order. A failed save only ends the refresh state, so the screen stays open.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.CommonDataList;
import com.solvivo.chaoshimerchants.bean.ShopFormationBean;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.ShopFormationContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import java.util.List;

import okhttp3.RequestBody;

public class ShopFromPresenter extends BasePresenter<ShopFormationContract.View> implements ShopFormationContract.Presenter {

    public ShopFromPresenter(ShopFormationContract.View view) {
        super(view);
    }

    @Override
    public void getRecessDate() {
        RequestBody param = PackagePostData.queryCorpRecessdateForApp(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId());

        RetrofitManager.create(MshApi.class)
                .queryCorpRecessdateForApp(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<ShopFormationBean>>(mView, true, true) {
                    @Override
                    public void onNext(CommonDataList<ShopFormationBean> recessDates) {
                        // The data list is handed over as returned. There is no paging, so
                        // load-more is switched off.
                        mView.upDateShopInfo(recessDates.getDataList());
                        mView.refreshComplete();
                        mView.hasLoadMore(false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.refreshComplete();
                    }
                });

    }

    @Override
    public void setRecessDate(List<ShopFormationBean> list) {
        // A null or empty corporation id is sent as an empty string alongside the list.
        RequestBody param = PackagePostData.updateCorpRecessDate(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId(), list);

        RetrofitManager.create(MshApi.class)
                .updateCorpRecessDate(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<ShopFormationBean>>(mView, true, true) {
                    @Override
                    public void onNext(CommonDataList<ShopFormationBean> recessDates) {
                        // The returned list is not used; success alone drives the toast, the
                        // callback and finishAct.
                        mView.toast("营业信息维护成功");
                        mView.successShopFrom();
                        mView.finishAct();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // No error message is shown from this override, and the screen is not
                        // closed.
                        mView.refreshComplete();
                    }
                });

    }
}
