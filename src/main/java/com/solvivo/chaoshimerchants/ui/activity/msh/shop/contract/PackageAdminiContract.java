/*
 * The view takes a paged package list, but its presenter declares no methods and the view has no
 * error callback.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.PackageAdminiBean;

import java.util.List;

public interface PackageAdminiContract {
    interface View extends BaseView {
        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasLoadMore);

        void update(List<PackageAdminiBean> list);

    }

    interface Presenter {

    }
}
