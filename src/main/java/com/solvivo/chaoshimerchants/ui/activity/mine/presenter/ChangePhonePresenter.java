/*
 * Validates a new phone number before either of two server calls, each started by the view: one
 * sends an SMS code, the other binds the number with that code. Both paths run isPhone first,
 * which toasts and stops on a bad number. Both report success to the view, and binding also posts
 * ChangePhoneEvent.
 */
package com.solvivo.chaoshimerchants.ui.activity.mine.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.AuthCodeBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.event.ChangePhoneEvent;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.mine.contract.ChangePhoneContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import okhttp3.RequestBody;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.View> implements ChangePhoneContract.Presenter {

    public ChangePhonePresenter(ChangePhoneContract.View view) {
        super(view);
    }

    /**
     * The code goes to the new number, which proves the merchant holds it.
     */
    @Override
    public void toGetCode(String newPhone) {
        // Invalid input is reported by isPhone's own toast, so nothing more is shown here.
        if (!isPhone(newPhone)) {
            return;
        }
        // The request names the new number, the logged-in account's user name and
        // Constant.PhoneType[1].
        RequestBody body = PackagePostData.queryAuthCode(newPhone, AccountHelper.getUser().getUserName(), Constant.PhoneType[1]);
        RetrofitManager.create(MshApi.class)
                .queryAuthCode(body)
                .compose(RxUtils.<AuthCodeBean>apiChildTransformer())
                .as(mView.<AuthCodeBean>bindAutoDispose())
                .subscribe(new ApiObserver<AuthCodeBean>(mView, true, true) {
                    @Override
                    public void onNext(AuthCodeBean bean) {
                        // Only a successful response starts the view's countdown.
                        mView.upDateCode();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void toSetPhone(String newPhone, String proof) {
        // The number is checked again here, since it may have been edited after the code was sent.
        if (!isPhone(newPhone)) {
            return;
        }
        // Only emptiness is checked locally; whether the code is right is not checked here.
        if (StringUtils.isEmptyOrNull(proof)) {
            mView.toast("请输入验证码");
            return;
        }
        RequestBody body = PackagePostData.updatePersonalPhone(newPhone, proof);
        RetrofitManager.create(MshApi.class)
                .updatePersonalPhone(body)
                .compose(RxUtils.<Object>apiChildTransformer())
                .as(mView.<Object>bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {
                    @Override
                    public void onNext(Object o) {
                        // The account page reloads its info and shows the new number.
                        EventBus.getDefault().post(new ChangePhoneEvent());
                        mView.successPhone();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    private boolean isPhone(String newPhone) {
        if (StringUtils.isEmptyOrNull(newPhone)) {
            mView.toast("请输入新手机号");
            return false;
        }
        // Requires exactly eleven digits with a leading 1. A 10-digit number, a 12-digit one, one
        // containing spaces or one with a +86 prefix all fail.
        if (!newPhone.matches("^1\\d{10}$")) {
            mView.toast("请输入正确的手机号");
            return false;
        }
        return true;
    }
}
