/*
 * The presenter fetches catering bills between startTime and endTime. The view's completion and
 * error callbacks end the pull or load-more spinner that the request started.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.QueryOrderBean;

import java.util.List;

/**
 * Contract for the paged catering bill list within a settlement date range.
 */
public interface QueryOrderContract {
    interface View extends BaseView {
        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasLoadMore);

        void upDateError(boolean isRefresh);

        void update(List<QueryOrderBean> list);
    }

    interface Presenter {
        /**
         * isRefresh true starts again from the first page; false appends the next page.
         */
        void getCateringBillInfoList(boolean isRefresh, String startTime, String endTime);
    }
}
