/*
 * Sends the type, date range, time slot and query type for dish figures, and hands the single
 * resulting bean to the view.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.DishMentBean;

public interface DishessMentContract {
    interface View extends BaseView {
        void upDate(DishMentBean dishMentBean);
    }

    interface Presenter {
        void getManagementData(String type,String startTime,String endTime,String startTimeSlot,String endTimeSlot,String queryType);
    }
}
