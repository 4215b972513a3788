/*
 * Handles password reset by SMS code. toGetCode posts the phone, an empty second field and
 * PhoneType[2] to queryAuthCode, and tells the view once the server answers. toSetPwd requires a
 * code and a password that passes RegexUtils.isPwdCanUser. It then posts the phone, the MD5 of the
 * new password, the code and LoginType[3] to updateForgetPassword, and calls successPwd on
 * success. toPwdType returns the inverted visibility state.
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
import com.solvivo.chaoshimerchants.ui.activity.login.contract.LoginPwdContract;
import com.solvivo.chaoshimerchants.utils.EncryptUtils;
import com.solvivo.chaoshimerchants.utils.RegexUtils;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import okhttp3.RequestBody;

public class LoginPwdPresenter extends BasePresenter<LoginPwdContract.View> implements LoginPwdContract.Presenter {


    public LoginPwdPresenter(LoginPwdContract.View view) {
        super(view);
    }

    @Override
    public void toGetCode(String phone) {
        // The phone is not validated here; it is sent exactly as passed in.
        RequestBody body = PackagePostData.queryAuthCode(phone, "", Constant.PhoneType[2]);
        RetrofitManager.create(LoginApi.class)
                .queryAuthCode(body)
                .compose(RxUtils.<ChangePwdBean>apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<ChangePwdBean>(mView, true, true) {
                    @Override
                    public void onNext(ChangePwdBean loginBean) {
                        // Called only from onNext, so the view is not told a code was sent when
                        // the request fails.
                        mView.upDateCode();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void toSetPwd(String phone, String proof, String newPwd) {
        // Only the code and the new password are checked; the phone is assumed to come from the
        // earlier account step.
        if (StringUtils.isEmptyOrNull(proof)) {
            mView.toast("请输入验证码");
            return;
        }
        if (StringUtils.isEmptyOrNull(newPwd)) {
            mView.toast("请输入密码");
            return;
        }
        if (!RegexUtils.isPwdCanUser(newPwd)) {
            mView.toast("请输入 6-16 位数，字母、数字、特殊字符至少 2 种组合密码");
            return;
        }
        // The password is hashed with the same encryptMD5ToString that toLogin uses, so a later
        // login sends a matching value.
        RequestBody body = PackagePostData.updateForgetPassword(phone, EncryptUtils.encryptMD5ToString(newPwd), proof, Constant.LoginType[3]);

        RetrofitManager.create(LoginApi.class)
                .updateForgetPassword(body)
                .compose(RxUtils.<ChangePwdBean>apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<ChangePwdBean>(mView, true, true) {
                    @Override
                    public void onNext(ChangePwdBean loginBean) {
                        mView.successPwd();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void toPwdType(boolean isShow) {
        // Same inversion as in LoginPresenter: the view passes in its current state and gets back
        // the negation.
        mView.upDatePwdType(!isShow);
    }
}
