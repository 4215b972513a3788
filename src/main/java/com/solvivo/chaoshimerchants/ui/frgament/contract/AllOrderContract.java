/*
 * Declares the presenter and view interfaces for the all-orders screen. The presenter takes filter
 * values and a page mode, and it answers through the view's refresh, load-more, error and confirm
 * callbacks.
 */
package com.solvivo.chaoshimerchants.ui.frgament.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.AllOrderBean;

import java.util.List;

public interface AllOrderContract {
    interface Presenter{
        void getOrderList(boolean isRefresh, String orderTimeStart, String orderTimeEnd, String searchName, String status, String onlineOrderFlag, String orderSource);

        void setSureOrder(String orderNumber, int position);
    }

    interface View extends BaseView{
        void refreshComplete();

        void update(List<AllOrderBean> list);

        void loadMoreComplete();

        void hasLoadMore(boolean hasLoadMore, List<AllOrderBean> list);

        void upDateError(boolean isRefresh);

        void upDateSure(int position);
    }
}
