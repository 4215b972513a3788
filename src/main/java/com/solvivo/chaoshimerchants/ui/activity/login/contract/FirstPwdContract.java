/*
 * MVP contract for changing the password: the presenter validates the three fields and submits the
 * change.
 */
package com.solvivo.chaoshimerchants.ui.activity.login.contract;

import com.solvivo.chaoshimerchants.base.BaseView;

public interface FirstPwdContract {

    interface View extends BaseView {

    }

    interface Presenter {

        void toSetPwd(String pwd, String pwdNew, String pwdAgain);


    }
}
