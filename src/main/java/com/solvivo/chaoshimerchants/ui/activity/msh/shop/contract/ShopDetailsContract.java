/*
 * Declares the shop-details view and presenter pair: the presenter exposes getShopInfo, and the
 * view takes a ShopDetailsBean and a signal that a refresh has ended.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.ShopDetailsBean;

public interface ShopDetailsContract {
    interface View extends BaseView {
        void upDateShopInfo(ShopDetailsBean bean);
        void refreshComplete();
    }

    interface Presenter {
        void getShopInfo();
    }
}
