/*
 * Declares the view and presenter pair for a list of ShopFormationBean entries. The presenter
 * reads the list with getRecessDate and writes it with setRecessDate, and the view takes paged
 * results, errors, paging state and a save-success signal.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.ShopFormationBean;

import java.util.List;

public interface ShopFormationContract {
    interface View extends BaseView {
        void hasLoadMore(boolean hasMore);
        void loadMoreComplete();
        void upDateShopInfo(List<ShopFormationBean> data);
        void refreshComplete();
        void upDateError(boolean isload);
        void successShopFrom();
    }

    interface Presenter {
        void getRecessDate();
        void setRecessDate(List<ShopFormationBean> data);
    }
}
