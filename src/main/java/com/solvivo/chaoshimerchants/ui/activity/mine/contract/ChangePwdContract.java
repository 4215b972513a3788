package com.solvivo.chaoshimerchants.ui.activity.mine.contract;

import com.solvivo.chaoshimerchants.base.BaseView;

/**
 * Contract for changing the logged-in account's password with an SMS code sent to its phone.
 */
public interface ChangePwdContract {

    interface View extends BaseView {
        void upDateCode();

        void upDatePwdType(boolean isShow);

        void successPwd();
    }

    interface Presenter {
        void toGetCode(String phone);

        void toPwdType(boolean isShow);

        void toSetPwd(String phone, String proof, String newPwd, String pwdAgain);
    }
}
