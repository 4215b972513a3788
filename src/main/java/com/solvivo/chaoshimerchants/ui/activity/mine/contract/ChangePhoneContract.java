package com.solvivo.chaoshimerchants.ui.activity.mine.contract;

import com.solvivo.chaoshimerchants.base.BaseView;

/**
 * Contract for binding a new phone number, proven by an SMS code sent to that new number.
 */
public interface ChangePhoneContract {

    interface View extends BaseView {
        void upDateCode();

        void successPhone();
    }

    interface Presenter {
        void toGetCode(String newPhone);

        void toSetPhone(String newPhone, String proof);
    }
}
