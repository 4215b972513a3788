/*
 * Connects the paged compensation records, filtered by time range and order number, to its
 * presenter. The view gets the summary bean with its records.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.CompensationBean;
import com.solvivo.chaoshimerchants.bean.CompensationChildBean;

import java.util.List;

public interface CompensationContract {
    interface View extends BaseView {
        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasLoadMore);

        void upDateError(boolean isRefresh);

        void update( CompensationBean compensationBean, List<CompensationChildBean> records);
    }

    interface Presenter {
        /**
         * isRefresh true reloads from the first page; false fetches the next one.
         */
        void getSateManage(boolean isRefresh, String compensateStartTime, String compensateEndTime, String orderNo);
    }
}
