/*
 * Binds a PackageAdminiContract view to the base presenter and adds no requests or state of its
 * own.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.PackageAdminiContract;

public class PackageAdminiPresenter extends BasePresenter<PackageAdminiContract.View> implements PackageAdminiContract.Presenter {
    public PackageAdminiPresenter(PackageAdminiContract.View view) {
        super(view);
    }
}
