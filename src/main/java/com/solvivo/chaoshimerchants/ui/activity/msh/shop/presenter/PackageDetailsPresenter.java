/*
 * Loads the categories of one package and the corporation's package list, and removes a dish from
 * a package. Each method builds a request body with PackagePostData, sends it through an MshApi
 * instance from RetrofitManager, and ties the subscription to the view through bindAutoDispose.
 * Results pile up in two fields that a refresh clears first, and the view is given those same list
 * instances. A successful dish removal calls getDetailsList as a refresh, while an error with code
 * "52" instead calls getPackageList and posts a PackageDetailsEvent on the default EventBus.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.PackageDetailsBean;
import com.solvivo.chaoshimerchants.bean.PackageManageBean;
import com.solvivo.chaoshimerchants.event.PackageDetailsEvent;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.PackageDetailsContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PackageDetailsPresenter extends BasePresenter<PackageDetailsContract.View> implements PackageDetailsContract.Presenter {

    /**
     * Categories shown through mView.update. The view is handed this same instance each time, so
     * later clears and appends change what it holds.
     */
    ArrayList<PackageDetailsBean.CategoryListBean> list = new ArrayList<>();
    ArrayList<PackageManageBean.PackageListBean> packageList = new ArrayList<>();

    public PackageDetailsPresenter(PackageDetailsContract.View view) {
        super(view);
    }


    @Override
    public void getDetailsList(boolean isRefresh, String packageNo) {
        RequestBody param = PackagePostData.queryPackageDetail(packageNo);

        RetrofitManager.create(MshApi.class)
                .queryPackageDetail(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<PackageDetailsBean>(mView, true, true) {
                    @Override
                    public void onNext(PackageDetailsBean packageBean) {
                        // Without a refresh the new categories are appended to those already held,
                        // so two non-refresh calls for the same package hold each category twice.
                        if (isRefresh) {
                            list.clear();
                        }
                        list.addAll(packageBean.getCategoryList());
                        mView.update(list);
                        mView.refreshComplete();
                        // Load-more is switched off on every success because the request names no
                        // page.
                        mView.hasLoadMore(false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The isRefresh flag tells the view which kind of load failed.
                        mView.upDateError(isRefresh);
                    }
                });

    }

    @Override
    public void setRemoveDish(String packageNo, String categoryNo, String dishNo) {
        RequestBody param = PackagePostData.deleteDishFromPackage(packageNo, categoryNo, dishNo);

        RetrofitManager.create(MshApi.class)
                .deleteDishFromPackage(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {
                    @Override
                    public void onNext(Object packageBean) {
                        // Reloads the details as a refresh, so the list is rebuilt from the server
                        // rather than appended to.
                        getDetailsList(true, packageNo);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only code "52" is acted on; any other error code gets no handling in
                        // this override.
                        if (e.getCode().equals("52")) {
                            getPackageList(true);
                            // Subscribers to PackageDetailsEvent on the default bus are told once
                            // the package list reload has been started, not once it has finished,
                            // since that request runs asynchronously.
                            EventBus.getDefault().post(new PackageDetailsEvent());
                        }
                    }
                });

    }

    @Override
    public void getPackageList(boolean isRefresh) {
        // A null or empty corporation id is sent as an empty string.
        RequestBody param = PackagePostData.queryHotelPackageList(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId());

        RetrofitManager.create(MshApi.class)
                .queryHotelPackageList(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<PackageManageBean>(mView, true, true) {
                    @Override
                    public void onNext(PackageManageBean packageBean) {
                        if (isRefresh) {
                            packageList.clear();
                        }
                        // The view is handed the same packageList instance on every update.
                        packageList.addAll(packageBean.getPackageList());
                        mView.updatehotel(packageList);
                        mView.hasLoadMore(false);
                        mView.refreshComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(isRefresh);
                    }
                });

    }

}
