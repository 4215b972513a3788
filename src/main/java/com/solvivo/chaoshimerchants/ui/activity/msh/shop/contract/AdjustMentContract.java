package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;

/**
 * Contract for changing the automatic print setting.
 */
public interface AdjustMentContract {
    interface View extends BaseView {
        /**
         * Called once the setting is saved.
         */
        void upDateDetails();
    }

    interface Presenter {
        void updateCateringAutoPrint(String autoPrint, String printTime);
    }
}
