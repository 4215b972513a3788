/*
 * Pairs an empty view contract, built on BaseView, with an empty presenter contract.
 */
package com.solvivo.chaoshimerchants;

import com.solvivo.chaoshimerchants.base.BaseView;

public interface ModelContract {

    interface View extends BaseView {
    }

    interface Presenter {
    }

}
