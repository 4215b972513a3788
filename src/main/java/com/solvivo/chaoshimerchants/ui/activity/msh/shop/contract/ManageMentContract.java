/*
 * Loads one management analysis bean for the chosen type and time range, and passes it to the
 * view's upDate.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.ManagementAnalsisBean;

public interface ManageMentContract {
    interface View extends BaseView {
        void upDate(ManagementAnalsisBean bean);
    }

    interface Presenter {
        /**
         * Same filters as the dish contract, minus the query type.
         */
        void getManagementData(String type,String startTime,String endTime,String startTimeSlot,String endTimeSlot);
    }
}
