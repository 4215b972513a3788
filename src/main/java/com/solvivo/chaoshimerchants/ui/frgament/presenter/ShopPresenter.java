/*
 * Maps each shop-management entry on the shop screen to an activity, with no network work or state
 * tracking. Every method asks the view to start one activity and passes null as the extra, so each
 * target screen gets no arguments from here.
 */
package com.solvivo.chaoshimerchants.ui.frgament.presenter;

import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.AdminStallAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.ArrearsManageAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.BillAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.CommentManageAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.CompensationAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.DishManageAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.DishessManageAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.ManageMentAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.PackageManageAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.QueryOrderAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.ShopDetailsActivity;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.TableManageAct;
import com.solvivo.chaoshimerchants.ui.frgament.contract.ShopContract;

public class ShopPresenter extends BasePresenter<ShopContract.View> implements ShopContract.Presenter {
    /**
     * Every method below relies on mView, the view reference held through BasePresenter.
     */
    public ShopPresenter(ShopContract.View view) {
        super(view);
    }

    @Override
    public void toDish() {
        // toDish and toShopDishes lead to two different classes, DishManageAct and
        // DishessManageAct, so keep them apart when editing.
        mView.startAct(DishManageAct.class,null);
    }

    @Override
    public void toTable() {
        mView.startAct(TableManageAct.class,null);
    }

    @Override
    public void toHotelPackage() {
        mView.startAct(PackageManageAct.class,null);
    }

    @Override
    public void toStall() {
        mView.startAct(AdminStallAct.class, null);
    }

    @Override
    public void toShopInfo() {
        // ShopDetailsActivity is the single target here that ends in Activity rather than Act.
        mView.startAct(ShopDetailsActivity.class, null);
    }

    @Override
    public void toBill() {
        // The methods share no state, so they can be called in any order.
        mView.startAct(BillAct.class, null);
    }

    @Override
    public void toCheck() {
        mView.startAct(QueryOrderAct.class, null);
    }

    @Override
    public void toComment() {
        mView.startAct(CommentManageAct.class, null);
    }

    @Override
    public void toArrears() {
        mView.startAct(ArrearsManageAct.class, null);
    }

    @Override
    public void toCompensation() {
        mView.startAct(CompensationAct.class, null);
    }

    @Override
    public void toManagement() {
        mView.startAct(ManageMentAct.class, null);
    }

    @Override
    public void toShopDishes() {
        mView.startAct(DishessManageAct.class, null);
    }
}
