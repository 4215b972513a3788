package com.solvivo.chaoshimerchants.ui.activity.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.ui.activity.login.contract.ForgetBeforeContract;
import com.solvivo.chaoshimerchants.ui.activity.login.presenter.ForgetBeforePresenter;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * Forgotten password, step 1: the account is checked and its bound phone number is handed to
 * LoginPwdAct, where the code is sent and the new password set.
 */
public class ForgetBeforeAct extends BaseActivity<ForgetBeforePresenter> implements ForgetBeforeContract.View {

    @BindView(R.id.forget_account)
    EditText account;
    @BindView(R.id.forget_next)
    TextView next;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_before;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("忘记密码", R.color.white);
        RxView.clicks(next).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(o -> mPresenter.toCheckAccount(account.getText().toString().trim()));
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected ForgetBeforePresenter createPresenter() {
        return new ForgetBeforePresenter(this);
    }

    @Override
    public void showLoading(int type) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    /**
     * Step 2 needs only the phone; this step closes so that finishing step 2 returns to login.
     */
    @Override
    public void successForgetBefore(String phone, String userName) {
        startActString(LoginPwdAct.class, phone);
        finish();
    }
}
