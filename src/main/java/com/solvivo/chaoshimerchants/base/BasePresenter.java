/*
 * Holds the view a presenter reports to, fixed at construction.
 */
package com.solvivo.chaoshimerchants.base;

/**
 * Presenter基类，持有View层接口
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;

    public BasePresenter(V view) {
        this.mView = view;
    }
}
