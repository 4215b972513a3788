/*
 * Declares twelve navigation entry points on the presenter side, while the view side adds nothing
 * to BaseView. ShopPresenter meets each entry point by starting an activity.
 */
package com.solvivo.chaoshimerchants.ui.frgament.contract;

import com.solvivo.chaoshimerchants.base.BaseView;

public interface ShopContract {
    interface Presenter {

        void toDish();

        void toTable();

        void toHotelPackage();

        void toStall();

        void toShopInfo();

        void toBill();

        void toCheck();

        void toComment();

        void toArrears();

        void toCompensation();

        void toManagement();

        void toShopDishes();
    }

    interface View extends BaseView {

    }
}
