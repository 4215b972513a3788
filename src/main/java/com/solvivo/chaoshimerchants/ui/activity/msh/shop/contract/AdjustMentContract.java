package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;

/**
 * Contract for changing an order's delivery status.
 */
public interface AdjustMentContract {
    interface View extends BaseView {
        /**
         * Has no arguments, so the view must fetch the details itself.
         */
        void upDateDetails();
    }

    interface Presenter {
        void getDeliveryStatus(String orderId, String status);
    }
}
