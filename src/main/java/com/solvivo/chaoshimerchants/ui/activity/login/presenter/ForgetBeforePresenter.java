/*
 * Checks an entered account before the password-reset flow. An empty account is rejected with a
 * toast. Otherwise the account and LoginType[3] are posted to queryCheckCorpUserName. On success
 * the view receives the phone number from the returned ChangePwdBean together with the account as
 * typed.
 */
package com.solvivo.chaoshimerchants.ui.activity.login.presenter;

import com.solvivo.chaoshimerchants.api.LoginApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.ChangePwdBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.login.contract.ForgetBeforeContract;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import okhttp3.RequestBody;

public class ForgetBeforePresenter extends BasePresenter<ForgetBeforeContract.View> implements ForgetBeforeContract.Presenter {


    public ForgetBeforePresenter(ForgetBeforeContract.View view) {
        super(view);
    }

    @Override
    public void toCheckAccount(String account) {
        if (StringUtils.isEmptyOrNull(account)) {
            mView.toast("请输入账号");
            return;
        }

        // LoginType[3] is the same index that LoginPresenter and LoginPwdPresenter send, so these
        // requests all carry the same login type.
        RequestBody body = PackagePostData.queryCheckCorpUserName(account, Constant.LoginType[3]);
        RetrofitManager.create(LoginApi.class)
                .queryCheckCorpUserName(body)
                .compose(RxUtils.<ChangePwdBean>apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<ChangePwdBean>(mView, true, true) {
                    @Override
                    public void onNext(ChangePwdBean changePwdBean) {
                        // The second argument is the user's own input, not a value from the
                        // server; only the phone comes from the response.
                        mView.successForgetBefore(changePwdBean.getPhone(), account);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
