/*
 * Connects the paged package list to its presenter and lets the user change one package's status.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.PackageManageBean;

import java.util.List;

public interface PackageManageContract {
    interface View extends BaseView {
        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasLoadMore);

        void upDateError(boolean isRefresh);

        void update(List<PackageManageBean.PackageListBean> packageList);

        /**
         * Returns the row position with the status sent, so only that entry needs to change.
         */
        void upDateStatus(int position, String status);
    }

    interface Presenter {
        void getPackageList(boolean isRefresh);
        /**
         * The position passes through so upDateStatus can change just that row.
         */
        void setPackageStatus(String packageId,int position, String status);
    }
}
