/*
 * Checks the three password inputs locally and stops at the first failed rule with a toast. Only
 * then does it send the old and new passwords, each hashed by EncryptUtils.encryptMD5ToString, to
 * the server; success is passed to the view.
 */
package com.solvivo.chaoshimerchants.ui.activity.mine.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.mine.contract.ChangePwdContract;
import com.solvivo.chaoshimerchants.utils.EncryptUtils;
import com.solvivo.chaoshimerchants.utils.RegexUtils;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import okhttp3.RequestBody;

public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.View> implements ChangePwdContract.Presenter {

    public ChangePwdPresenter(ChangePwdContract.View view) {
        super(view);
    }

    /**
     * The same checks as the first-login password change; the server checks the old password.
     */
    @Override
    public void toSetPwd(String pwd, String pwdNew, String pwdAgain) {
        // The order decides which message is shown: an empty field is reported before any format
        // problem, and a format problem before a mismatch.
        if (StringUtils.isEmptyOrNull(pwd)) {
            mView.toast("请输入原密码");
            return;
        }
        if (StringUtils.isEmptyOrNull(pwdNew)) {
            mView.toast("请输入新密码");
            return;
        }
        if (StringUtils.isEmptyOrNull(pwdAgain)) {
            mView.toast("请输入确认密码");
            return;
        }
        // Both new entries must pass the rule the toast states: 6 to 16 characters mixing at least
        // two of letters, digits and special characters.
        if (!RegexUtils.isPwdCanUser(pwdNew)) {
            mView.toast("请输入 6-16 位数，字母、数字、特殊字符至少 2 种组合密码");
            return;
        }
        if (!RegexUtils.isPwdCanUser(pwdAgain)) {
            mView.toast("请输入 6-16 位数，字母、数字、特殊字符至少 2 种组合密码");
            return;
        }
        // Example: two different entries that each meet the rule reach this check and get the
        // mismatch toast.
        if (!pwdAgain.equals(pwdNew)) {
            mView.toast("两次输入的新密码不一致");
            return;
        }
        // pwdAgain is not sent; after the equality check it adds nothing.
        RequestBody body = PackagePostData.updatePersonalPassword(EncryptUtils.encryptMD5ToString(pwd), EncryptUtils.encryptMD5ToString(pwdNew));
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
}
