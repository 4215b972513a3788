/*
 * Connects the paged detail rows of one bill, picked by billId, to its presenter. The view
 * receives the header bean and its rows together.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.BillDatailsBean;

import java.util.List;

public interface BillDetailsContract {
    interface View extends BaseView {
        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasLoadMore);

        void upDateError(boolean isRefresh);

        void update(BillDatailsBean billDetails, List<BillDatailsBean.DataListBean> list);
    }

    interface Presenter {
        void getDetailsList(boolean isRefresh,String billId);
    }
}
