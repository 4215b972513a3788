/*
 * MVP contract for the login screen. The presenter validates and submits credentials, flips the
 * password-visibility and agreement toggles, and opens the forgot-password, agreement and privacy
 * pages.
 */
package com.solvivo.chaoshimerchants.ui.activity.login.contract;

import com.solvivo.chaoshimerchants.base.BaseView;

public interface LoginContract {

    interface View extends BaseView {
        void upDatePwdType(boolean isShow);

        void upDateAgree(boolean isAgree);
    }

    interface Presenter {
        void toLogin(String userName, String pwd, String code, boolean isAgreeInfo);

        void toForgetPwd();

        void toPwdType(boolean isShow);

        void toAgree(boolean isAgree);

        void toAgreement();

        void toPrivacy();
    }
}
