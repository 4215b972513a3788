/*
 * Connects the paged bill list, filtered by date range and status, to its presenter. The presenter
 * also fetches one bill's comment and confirms a bill.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.BillBean;
import com.solvivo.chaoshimerchants.bean.BillcommentBean;

import java.util.List;

public interface BillContract {
    interface View extends BaseView {
        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasLoadMore);

        void upDateError(boolean isRefresh);

        void update(List<BillBean> list);

        /**
         * Returns the bill id with the text so the view can tell which bill it belongs to.
         */
        void upDataText(BillcommentBean commentBean,String billId);

        void ConfirmBillSuccess();

    }

    interface Presenter {
        void getBillList(boolean isRefresh, String billDateStart, String billDateEnd, String status);

        void getTEXT(String billId);

        /**
         * Success is reported through ConfirmBillSuccess, which carries no data.
         */
        void getConfirmBill(String billId);
    }
}
