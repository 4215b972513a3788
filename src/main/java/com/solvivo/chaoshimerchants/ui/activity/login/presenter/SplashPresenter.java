/*
 * Sends the splash-screen init request and passes its outcome back to the view. init runs the
 * given parameter string through EncodeUtils.urlEncode, wraps the result in an OkHttp body typed
 * as UTF-8 JSON, and posts it through the Retrofit LoginApi. The response goes through the app's
 * Rx child transformer and is bound with the view's bindAutoDispose. The observer then sends the
 * parsed SplashBean to onInitSuccess, or the ApiException to onInitError.
 */
package com.solvivo.chaoshimerchants.ui.activity.login.presenter;

import com.solvivo.chaoshimerchants.api.LoginApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.SplashBean;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.login.contract.SplashContract;
import com.solvivo.chaoshimerchants.utils.EncodeUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SplashPresenter extends BasePresenter<SplashContract.SplashView> implements SplashContract.SplashPresenter {
    public SplashPresenter(SplashContract.SplashView view) {
        super(view);
    }

    @Override
    public void init(String params) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),EncodeUtils.urlEncode(params));

        RetrofitManager.create(LoginApi.class).init(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<SplashBean>(mView, true, true) {
                    @Override
                    public void onNext(SplashBean splashBean) {
                        mView.onInitSuccess(splashBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.onInitError(e);
                    }
                });

    }
}
