/*
 * Pairs a payment view, told of success or of an ApiException failure, with a presenter that
 * starts a payment from a request body and an int method code.
 */
package com.solvivo.chaoshimerchants.comm;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.http.ApiException;

import okhttp3.RequestBody;

public interface IPayContract {
    interface PayView extends BaseView {
        /**
         * 支付成功
         */
        void onSuccess();

        /**
         * 支付失败
         */
        void onError(ApiException e);
    }

    interface Presenter {
        void pay(RequestBody body, int payMethod);
    }
}
