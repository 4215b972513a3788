/*
 * Collects the old password and the new one typed twice, and hands the trimmed texts to
 * FirstPwdPresenter.toSetPwd. Any checking and the result are left to the presenter. The activity
 * supplies the layout, toolbar title and loading dialog that the base class and presenter call
 * into.
 */
package com.solvivo.chaoshimerchants.ui.activity.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.ui.activity.login.contract.FirstPwdContract;
import com.solvivo.chaoshimerchants.ui.activity.login.presenter.FirstPwdPresenter;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * Shown after a first login with the initial password: the merchant must set a new one before
 * reaching the main screen.
 */
public class FirstPwdAct extends BaseActivity<FirstPwdPresenter> implements FirstPwdContract.View {

    /**
     * Filled by the generated FirstPwdAct_ViewBinding and cleared again by its unbind().
     */
    @BindView(R.id.first_pwd_old)
    EditText pwdOld;
    @BindView(R.id.first_pwd_new)
    EditText pwdNew;
    @BindView(R.id.first_pwd_again)
    EditText pwdAgain;
    @BindView(R.id.first_pwd_submit)
    TextView submit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_first_pwd;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("修改初始密码", R.color.white);
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // sends one request. bindAutoDispose ties the subscription to the activity's lifecycle.
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(o -> mPresenter.toSetPwd(pwdOld.getText().toString().trim(), pwdNew.getText().toString().trim(), pwdAgain.getText().toString().trim()));
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected FirstPwdPresenter createPresenter() {
        // The presenter gets this activity as its view.
        return new FirstPwdPresenter(this);
    }

    @Override
    public void showLoading(int type) {
        // The type argument is not used: every loading type shows the same progress dialog.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }
}
