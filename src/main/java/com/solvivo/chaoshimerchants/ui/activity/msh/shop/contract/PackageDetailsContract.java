/*
 * Connects one package's category list and the full package list to their presenter, both paged.
 * The presenter also removes a dish from a package.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.PackageDetailsBean;
import com.solvivo.chaoshimerchants.bean.PackageManageBean;

import java.util.List;

public interface PackageDetailsContract {
    interface View extends BaseView {
        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasLoadMore);

        void upDateError(boolean isRefresh);

        void update(List<PackageDetailsBean.CategoryListBean> categoryList);

        /**
         * Receives the package list from getPackageList, apart from the category list that update
         * receives.
         */
        void updatehotel(List<PackageManageBean.PackageListBean> packageList);
    }

    interface Presenter {
        void getDetailsList(boolean isRefresh,String packageId);

        void getPackageList(boolean isRefresh);

        /**
         * Removing a dish needs the package, category and dish ids.
         */
        void setRemoveDish(String packageId, String categoryId, String dishId);
    }
}
