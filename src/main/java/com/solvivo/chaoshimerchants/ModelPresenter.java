/*
 * Presenter with no requests of its own; its constructor only hands the view to BasePresenter.
 */
package com.solvivo.chaoshimerchants;

import com.solvivo.chaoshimerchants.base.BasePresenter;

@SuppressWarnings("all")
public class ModelPresenter extends BasePresenter<ModelContract.View> implements ModelContract.Presenter {

    public ModelPresenter(ModelContract.View view) {
        super(view);
    }

}
