/*
 * Pairs the account screen presenter, which handles navigation, logout and a shop-info fetch, with
 * a view that receives the fetched details and is told when a refresh ends.
 */
package com.solvivo.chaoshimerchants.ui.frgament.contract;

import android.widget.TextView;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.MineDetailsBean;

public interface MineContract {

    interface Presenter {
        void toChangePhone(String phone);

        void toChangePwd(String phone);

        void toSetVioce();

        void toAbout();

        void toAgreement();

        void toLoginOut(TextView tvLogout);

        void getShopInfo();
    }

    interface View extends BaseView {
        void upDateShopInfo(MineDetailsBean shopDetailsBean);

        void refreshComplete();
    }
}
