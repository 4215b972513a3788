/*
 * MVP contract for resetting a password with an SMS code. The presenter requests the code and
 * submits the new password; the view reflects a sent code, visibility toggling and success.
 */
package com.solvivo.chaoshimerchants.ui.activity.login.contract;

import com.solvivo.chaoshimerchants.base.BaseView;

public interface LoginPwdContract {

    interface View extends BaseView {
        void upDateCode();

        void upDatePwdType(boolean isShow);

        void successPwd();

    }

    interface Presenter {
        void toGetCode(String phone);

        void toPwdType(boolean isShow);

        void toSetPwd(String phone, String proof, String newPwd);


    }
}
