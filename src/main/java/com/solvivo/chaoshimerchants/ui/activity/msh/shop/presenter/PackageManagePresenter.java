/*
 * Lists the corporation's packages and switches one package's status. getPackageList appends the
 * response to a held list, clearing it first on a refresh, and passes that list to the view.
 * setPackageStatus sends the opposite of the given status and, on success, reports the position
 * and the status argument back to the view. An error with code "52" from the status update reloads
 * the list as a refresh.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.PackageManageBean;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.PackageManageContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class PackageManagePresenter extends BasePresenter<PackageManageContract.View> implements PackageManageContract.Presenter {

    /**
     * Packages passed to mView.update. A refresh clears it before the new rows are added;
     * otherwise rows are appended to those already held.
     */
    ArrayList<PackageManageBean.PackageListBean> list = new ArrayList<>();

    public PackageManagePresenter(PackageManageContract.View view) {
        super(view);
    }


    @Override
    public void getPackageList(boolean isRefresh) {
        RequestBody param = PackagePostData.queryHotelPackageList(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId());

        RetrofitManager.create(MshApi.class)
                .queryHotelPackageList(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<PackageManageBean>(mView, true, true) {
                    @Override
                    public void onNext(PackageManageBean packageBean) {
                        if (isRefresh) {
                            list.clear();
                        }
                        list.addAll(packageBean.getPackageList());
                        mView.update(list);
                        // The request names no page and the answer holds every package, so
                        // load-more stays off.
                        mView.hasLoadMore(false);
                        // Both completion calls are made, so the view's refresh and load-more
                        // states both end whichever one started this load.
                        mView.refreshComplete();
                        mView.loadMoreComplete();
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(isRefresh);
                    }
                });

    }

    @Override
    public void setPackageStatus(String packageNo, int position, String status) {
        // Only "0" maps to "1". Any other value, such as "1" or an empty string, maps to "0".
        RequestBody param = PackagePostData.updatePackageStatus(packageNo, status.equals("0") ? "1" : "0");

        RetrofitManager.create(MshApi.class)
                .updatePackageStatus(param)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {
                    @Override
                    public void onNext(Object packageBean) {
                        // The view receives the status as it was passed in, which is the value
                        // before the switch, together with the row position.
                        mView.upDateStatus(position, status);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Any other error code leaves the view untouched in this override.
                        if (e.getCode().equals("52")) {
                            getPackageList(true);
                        }
                    }
                });

    }
}
