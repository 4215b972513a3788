/*
 * Loads an order's details and its dishes for printing, and gives the view the details, dish and
 * breakfast dish beans in one call.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.OrderBreakFastDishBean;
import com.solvivo.chaoshimerchants.bean.OrderDetailsBean;
import com.solvivo.chaoshimerchants.bean.OrderDishBean;

public interface PrinterConfigContract {
    interface View extends BaseView {
        void upDateDetails(OrderDetailsBean vo, OrderDishBean dishBean, OrderBreakFastDishBean breakFastDishBean);
    }

    interface Presenter {
        void getDetails(String orderId);
        /**
         * Takes an already loaded details bean rather than an order id.
         */
        void getOrderDish(OrderDetailsBean vo);
        /**
         * Takes no arguments, so the print settings it works from are not passed in by the caller.
         */
        void setPrintInfo();
    }
}
