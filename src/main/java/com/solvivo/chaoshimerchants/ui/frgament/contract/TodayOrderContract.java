/*
 * Pairs the presenter for today's order list, which loads pages and confirms an order at a list
 * position, with view callbacks for list updates, page completion, the more-pages flag, errors and
 * confirmation.
 */
package com.solvivo.chaoshimerchants.ui.frgament.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.OrderBean;

import java.util.List;

public interface TodayOrderContract {
    interface Presenter{
        void getOrderList(boolean isRefresh);

        void setSureOrder(String orderNumber,int position);
    }

    interface View extends BaseView{
        void refreshComplete();

        void update(List<OrderBean> list);

        void loadMoreComplete();

        void hasLoadMore(boolean hasLoadMore);

        void upDateError(boolean isRefresh);

        void upDateSure(int position);
    }
}
