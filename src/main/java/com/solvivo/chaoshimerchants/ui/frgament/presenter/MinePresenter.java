/*
 * Handles the account screen's actions: opening the phone and password screens with the current
 * phone, opening two fixed web pages, fetching shop details and logging out. Logout is two-stage.
 * The server logout request runs first, and the local AccountHelper logout, the success toast and
 * the LoginOutEvent broadcast follow only after it succeeds. The shop-info fetch ends the view's
 * refresh state on both success and failure.
 */
package com.solvivo.chaoshimerchants.ui.frgament.presenter;

import android.widget.TextView;

import com.solvivo.chaoshimerchants.api.LoginApi;
import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.MineDetailsBean;
import com.solvivo.chaoshimerchants.event.LoginOutEvent;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.HttpResult;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.mine.ChangePhoneAct;
import com.solvivo.chaoshimerchants.ui.activity.mine.ChangePwdAct;
import com.solvivo.chaoshimerchants.ui.activity.web.CommonWebViewActivity;
import com.solvivo.chaoshimerchants.ui.frgament.contract.MineContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;
import com.solvivo.chaoshimerchants.utils.ToastUtils;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    public MinePresenter(MineContract.View view) {
        super(view);
    }

    @Override
    public void toChangePhone(String phone) {
        // Passes the phone value unchanged, and the password screen receives the same value.
        mView.startActString(ChangePhoneAct.class, phone);
    }
    @Override
    public void toChangePwd(String phone) {
        mView.startActString(ChangePwdAct.class,phone);
    }
    @Override
    public void toSetVioce() {

    }
    @Override
    public void toAbout() {
        // Both web entries open CommonWebViewActivity and differ only in the fixed address they
        // pass.
        mView.startActString(CommonWebViewActivity.class,"https://web.merchant.example/app-xcx-h5/#/aboutOfBusiness/?type=food");
    }

    @Override
    public void toAgreement() {
        mView.startActString(CommonWebViewActivity.class,"https://web.merchant.example/app-xcx-h5/#/registerOfBusiness/?type=food");
    }

    @Override
    public void toLoginOut(TextView tvLogout) {
        RequestBody body = PackagePostData.updateLogOutForApp();
        RetrofitManager.create(LoginApi.class)
                .updateLogOutForApp(body)
                .compose(RxUtils.<HttpResult>apiChildTransformer())
                .as(mView.<HttpResult>bindAutoDispose())
                .subscribe(new ApiObserver<HttpResult>(mView,false,true) {
                    @Override
                    public void onNext(HttpResult result) {
                        // The runnable given to AccountHelper.logout holds the toast and the event
                        // post. If the server call fails, AccountHelper.logout is never reached
                        // and neither of them happens.
                        AccountHelper.logout(tvLogout, new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLong("退出成功");
                                // Posting on the default EventBus reaches every registered
                                // LoginOutEvent subscriber, so other screens can react without a
                                // reference to this presenter.
                                EventBus.getDefault().post(new LoginOutEvent());
                            }
                        });

                    }

                    @Override
                    public void onError(ApiException e) {
                        // This only forwards to ApiObserver's own error handling, and no view
                        // callback runs.
                        super.onError(e);
                    }
                });


    }

    @Override
    public void getShopInfo() {
        // A null or empty corp id is sent as an empty string.
        RequestBody param = PackagePostData.queryCorpInfo(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())?"":AccountHelper.getUser().getCorpId());
        RetrofitManager.create(MshApi.class)
                .queryAccountInfo(param)
                .compose(RxUtils.<MineDetailsBean>apiChildTransformer())
                .as(mView.<MineDetailsBean>bindAutoDispose())
                .subscribe(new ApiObserver<MineDetailsBean>(mView,true,true) {
                    @Override
                    public void onNext(MineDetailsBean shopDetailsBean) {
                        mView.upDateShopInfo(shopDetailsBean);

                        // refreshComplete follows upDateShopInfo, so the new details are in place
                        // before the refresh state ends.
                        mView.refreshComplete();
                    }
                    @Override
                    public void onError(ApiException e) {
                        // Failure also ends the refresh state but leaves the shown details
                        // untouched.
                        mView.refreshComplete();
                    }
                });
    }

}
