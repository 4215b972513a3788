/*
 * MVP contract for startup initialization. init(token) calls the init endpoint, and the view gets
 * either onInitSuccess with a SplashBean or onInitError with the ApiException.
 */
package com.solvivo.chaoshimerchants.ui.activity.login.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.SplashBean;
import com.solvivo.chaoshimerchants.http.ApiException;

public interface SplashContract {

    interface SplashView extends BaseView {
        void onInitSuccess(SplashBean splashBean);

        void onInitError(ApiException e);
    }

    interface SplashPresenter {
        void init(String token);
    }
}
