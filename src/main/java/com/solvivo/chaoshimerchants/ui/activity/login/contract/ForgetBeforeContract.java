/*
 * MVP contract for the forgot-password account check. On success the view gets the account's phone
 * number and the user name as typed.
 */
package com.solvivo.chaoshimerchants.ui.activity.login.contract;

import com.solvivo.chaoshimerchants.base.BaseView;

public interface ForgetBeforeContract {

    interface View extends BaseView {

        void successForgetBefore(String phone, String userName);

    }

    interface Presenter {

        void toCheckAccount(String account);


    }
}
