/*
 * Connects the paged stall list, filtered by stall name, corp name and status, to its presenter.
 * The view also receives status toggles and deletions.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.AdminStallBean;

import java.util.List;

public interface AdminStallContract {
    interface View extends BaseView {
        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasLoadMore);

        void upDateError(boolean isRefresh);

        void update(List<AdminStallBean> list);

        void isUpdate(int position, String status);

        void deleteSuccess();
    }

    interface Presenter {
        void getQueryStallList(boolean isRefresh, String stallName, String corpName, String stallStatus);

        void getDeleteStallInfo(String stallId);

        /**
         * The row position passes through unchanged, so isUpdate can change just that entry.
         */
        void isUpdateStatus(int position, String stallId, String status);
    }
}
