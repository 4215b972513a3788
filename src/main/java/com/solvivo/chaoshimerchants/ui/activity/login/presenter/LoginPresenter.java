/*
 * Drives the login screen. toLogin checks the user name, the password and consent, then posts the
 * name, the password's MD5 and LoginType[3] to the login endpoint. The response's change-password
 * flag picks the next screen. Either way, the consent choice is stored on the LoginBean and the
 * account is saved through AccountHelper.login. The toggle methods hand the inverted state back to
 * the view, and the link methods open web pages in CommonWebViewActivity.
 */
package com.solvivo.chaoshimerchants.ui.activity.login.presenter;

import com.solvivo.chaoshimerchants.api.LoginApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.LoginBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.login.FirstPwdAct;
import com.solvivo.chaoshimerchants.ui.activity.login.ForgetBeforeAct;
import com.solvivo.chaoshimerchants.ui.activity.login.contract.LoginContract;
import com.solvivo.chaoshimerchants.ui.activity.main.MainAct;
import com.solvivo.chaoshimerchants.ui.activity.web.CommonWebViewActivity;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.EncryptUtils;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter{


    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public void toLogin(String userName, String pwd, String code, boolean isAgreeInfo) {
        if (StringUtils.isEmptyOrNull(userName)) {
            mView.toast("请输入用户名");
            return;
        }
        if (StringUtils.isEmptyOrNull(pwd)) {
            mView.toast("请输入密码");
            return;
        }
        // Consent is checked after the fields, so an empty user name is reported before a missing
        // agreement.
        if (!isAgreeInfo) {
            mView.toast("请同意爱往美食商家版《用户协议》和《隐私政策》");
            return;
        }


        RequestBody body = PackagePostData.queryLoginForWeb(userName, EncryptUtils.encryptMD5ToString(pwd), Constant.LoginType[3]);
        RetrofitManager.create(LoginApi.class)
                .login(body)
                .compose(RxUtils.<LoginBean>apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<LoginBean>(mView, true, true) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        // Only the exact string "1" opens MainAct. Any other value, for example
                        // "0", sends the user to FirstPwdAct to set a new password.
                        if (loginBean.getChangePasswdFlag().equals("1")) {
                            mView.startAct(MainAct.class, null);
                            // The consent flag is saved with the account, so it persists along
                            // with the login.
                            loginBean.setAgree(isAgreeInfo);
                            AccountHelper.login(loginBean);
                        } else {
                            mView.startAct(FirstPwdAct.class, null);
                            loginBean.setAgree(isAgreeInfo);
                            AccountHelper.login(loginBean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void toForgetPwd() {
        mView.startAct(ForgetBeforeAct.class, null);
    }

    @Override
    public void toPwdType(boolean isShow) {
        // The view passes in its current state and gets back the negation; for example,
        // isShow=true leads to upDatePwdType(false). The state itself lives in the view.
        mView.upDatePwdType(!isShow);
    }

    @Override
    public void toAgree(boolean isAgree) {

        // Same inversion as toPwdType: the presenter only flips the boolean, and the view keeps
        // the agreement state.
        mView.upDateAgree(!isAgree);
    }

    @Override
    public void toAgreement() {

        // The page address travels as a string extra through startActString, for
        // CommonWebViewActivity to load.
        mView.startActString(CommonWebViewActivity.class,"https://app-web.merchant.example/app-xcx-h5/#/registerOfBusiness/?type=food");

    }

    @Override
    public void toPrivacy() {
        mView.startActString(CommonWebViewActivity.class,"https://app-web.merchant.example/app-xcx-h5/#/agreementOfBusiness/?type=food");

    }


}
