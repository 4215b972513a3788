package com.solvivo.chaoshimerchants.ui.activity.mine.presenter;

import com.google.gson.JsonObject;
import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.AuthCodeBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.mine.contract.ChangePwdContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.EncryptUtils;
import com.solvivo.chaoshimerchants.utils.RegexUtils;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.View> implements ChangePwdContract.Presenter {

    public ChangePwdPresenter(ChangePwdContract.View view) {
        super(view);
    }

    @Override
    public void toGetCode(String phone) {
        // The same code type as the forgotten-password reset.
        RequestBody body = PackagePostData.queryAuthCode(phone, AccountHelper.getUser().getUserName(), Constant.PhoneType[2]);
        RetrofitManager.create(MshApi.class)
                .queryAuthCode(body)
                .compose(RxUtils.<AuthCodeBean>apiChildTransformer())
                .as(mView.<AuthCodeBean>bindAutoDispose())
                .subscribe(new ApiObserver<AuthCodeBean>(mView, true, true) {
                    @Override
                    public void onNext(AuthCodeBean bean) {
                        mView.upDateCode();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void toPwdType(boolean isShow) {
        mView.upDatePwdType(!isShow);
    }

    @Override
    public void toSetPwd(String phone, String proof, String newPwd, String pwdAgain) {
        if (StringUtils.isEmptyOrNull(proof)) {
            mView.toast("请输入验证码");
            return;
        }
        if (StringUtils.isEmptyOrNull(newPwd)) {
            mView.toast("请输入新密码");
            return;
        }
        if (!RegexUtils.isPwdCanUser(newPwd)) {
            mView.toast("请输入 6-16 位数，字母、数字、特殊字符至少 2 种组合密码");
            return;
        }
        if (!newPwd.equals(pwdAgain)) {
            mView.toast("两次输入的新密码不一致");
            return;
        }
        RequestBody body = updatePersonalPassword(phone, EncryptUtils.encryptMD5ToString(newPwd), proof);
        RetrofitManager.create(MshApi.class)
                .updatePersonalPassword(body)
                .compose(RxUtils.<Object>apiChildTransformer())
                .as(mView.<Object>bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {
                    @Override
                    public void onNext(Object o) {
                        mView.successPwd();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Body of organization/updatePersonalPassword by the PackagePostData rule:
     * {"phone":..,"password":..(MD5),"proof":..}.
     */
    static RequestBody updatePersonalPassword(String phone, String password, String proof) {
        JsonObject json = new JsonObject();
        json.addProperty("phone", phone);
        json.addProperty("password", password);
        json.addProperty("proof", proof);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }
}
