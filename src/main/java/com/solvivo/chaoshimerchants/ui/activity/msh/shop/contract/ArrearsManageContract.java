/*
 * Connects the paged balance sheet list to its presenter; isRefresh picks the first page or the
 * next one.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.ArrearsBean;

import java.util.List;

public interface ArrearsManageContract {
    interface View extends BaseView {
        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasLoadMore);

        void upDateError(boolean isRefresh);

        /**
         * Receives the whole response bean together with its row list, so summary fields and rows
         * arrive in one call.
         */
        void update(ArrearsBean arrearsBean, List<ArrearsBean.DataListBean> list);
    }

    interface Presenter {
        void getBalanceSheetList(boolean isRefresh, String balanceType, String status, String createTime, String isStatus);
    }
}
