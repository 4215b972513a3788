/*
 * Template screen wired to ModelPresenter, which receives this activity as its view from
 * createPresenter. The base activity calls the overridden hooks for the layout, the toolbar setup
 * and the presenter. Loading callbacks show and hide a shared progress dialog. Data results are
 * received but not used.
 */
package com.solvivo.chaoshimerchants;

import android.content.Intent;
import android.os.Bundle;

import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;

import java.util.List;

public class ModelActivity extends BaseActivity<ModelPresenter> implements ModelContract.View {

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        // Reuses the login layout instead of a layout of its own.
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("基础模板", R.color.white);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected ModelPresenter createPresenter() {
        return new ModelPresenter(this);
    }

    public void setLoadDataResult(List list, int flag) {
        // With only a default branch, every flag returns at once and the list is never read.
        switch (flag) {
            default:
                return;
        }
    }

    @Override
    public void showLoading(int flag) {
        // The flag is ignored, so any request shows the same dialog, and dismissLoading below
        // hides it whatever flag it gets.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int flag) {
        MProgressDialog.dismissProgress();
    }
}
