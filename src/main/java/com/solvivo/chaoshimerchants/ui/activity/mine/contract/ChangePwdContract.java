package com.solvivo.chaoshimerchants.ui.activity.mine.contract;

import com.solvivo.chaoshimerchants.base.BaseView;

/**
 * Contract for changing the logged-in account's password: the old password, the new one and the
 * new one again.
 */
public interface ChangePwdContract {

    interface View extends BaseView {
        void successPwd();
    }

    interface Presenter {
        void toSetPwd(String pwd, String pwdNew, String pwdAgain);
    }
}
