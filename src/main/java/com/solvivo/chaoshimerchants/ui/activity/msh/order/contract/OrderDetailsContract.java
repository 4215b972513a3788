/*
 * Defines the view and presenter pair for an order details screen. The presenter fetches an order
 * and its dishes, confirms the order and marks messages, and the view receives the combined result
 * or a confirmation signal.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.order.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.OrderBreakFastDishBean;
import com.solvivo.chaoshimerchants.bean.OrderDetailsBean;
import com.solvivo.chaoshimerchants.bean.OrderDishBean;

public interface OrderDetailsContract {
    interface View extends BaseView {
        /**
         * When OrderDetailsPresenter calls this, only one of dishBean and breakFastDish is
         * non-null.
         */
        void upDateDetails(OrderDetailsBean bean, OrderDishBean dishBean, OrderBreakFastDishBean breakFastDish);
        void upDateSure();
    }

    interface Presenter {
        void getDetails(String order);
        void getOrderDish(OrderDetailsBean bean);
        void setSureOrder(String order);
        void setMessageType(String messageId,int position);

    }
}
