/*
 * Base RxJava observer that ties a request's lifecycle to a BaseView's loading indicator and turns
 * raw errors into ApiException. Subscribing shows loading for the given type, and completion or
 * error dismisses it. An error also notifies the view, is converted by ErrorHandler (which is
 * passed the toast setting), and reaches the overridable onError(ApiException). Subclasses supply
 * onNext.
 */
package com.solvivo.chaoshimerchants.rx;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 自定义实现Observer
 */

public abstract class ApiObserver<T> implements Observer<T> {

    private boolean showToast = true;// 默认显示Toast信息
    private boolean isshowLoading = true;
    private BaseView mBaseView;
    private int type = 0;

    public ApiObserver() {

    }


    public ApiObserver(BaseView mBaseView, int type) {
        this.mBaseView = mBaseView;
        // Toasts follow the view here: a null view turns them off, while the default constructor
        // keeps them on.
        this.showToast = mBaseView != null;
        this.type = type;
    }

    public ApiObserver(BaseView mBaseView, boolean showToast) {
        this.mBaseView = mBaseView;
        this.showToast = showToast;
    }

    public ApiObserver(BaseView mBaseView, boolean showToast, boolean isshowLoading) {
        this.mBaseView = mBaseView;
        this.showToast = showToast;
        this.isshowLoading = isshowLoading;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (isshowLoading && mBaseView != null) {
            mBaseView.showLoading(type);
        }
    }


    @Override
    public void onComplete() {
        if (isshowLoading && mBaseView != null) {
            mBaseView.dismissLoading(type);
        }
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The view's onError(type) is gated by the loading setting, so an observer built with
        // loading off never reports the error to the view.
        if (isshowLoading && mBaseView != null) {
            mBaseView.dismissLoading(type);
            mBaseView.onError(type);
        }
        ApiException ae = ErrorHandler.handleException(e, showToast);
        onError(ae);
    }

    public void onError(ApiException e) {
    }
}
