/*
 * Runs the reset screen. initViews reads the phone, shows it masked and wires three clicks to the
 * presenter, which reports back through upDateCode, upDatePwdType and successPwd. The phone field
 * set there is what both the code request and the submit send. isShowPwd holds the visibility
 * state that a toggle tap hands to the presenter.
 */
package com.solvivo.chaoshimerchants.ui.activity.login;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.ui.activity.login.contract.LoginPwdContract;
import com.solvivo.chaoshimerchants.ui.activity.login.presenter.LoginPwdPresenter;
import com.solvivo.chaoshimerchants.utils.SplitPhoneEdixtUtil;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * Forgotten password, step 2 (extra "dataString" = the account's phone): an SMS code is sent to
 * that phone, and the code with the new password resets it.
 */
public class LoginPwdAct extends BaseActivity<LoginPwdPresenter> implements LoginPwdContract.View {

    @BindView(R.id.forget_pwd_phone)
    TextView phoneText;
    @BindView(R.id.forget_pwd_code)
    EditText code;
    @BindView(R.id.forget_pwd_get_code)
    TextView getCode;
    @BindView(R.id.forget_pwd_new)
    EditText pwdNew;
    @BindView(R.id.forget_pwd_type)
    TextView pwdType;
    @BindView(R.id.forget_pwd_submit)
    TextView submit;

    private String phone;
    private boolean isShowPwd = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("重置密码", R.color.white);
        phone = getIntent().getStringExtra("dataString");
        phoneText.setText("验证码将发送至 " + SplitPhoneEdixtUtil.hidePhoneNum(phone));
        // Puts the new-password box in hidden mode and labels the toggle before any click.
        upDatePwdType(false);
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // sends one code request.
        RxView.clicks(getCode).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> mPresenter.toGetCode(phone));
        // Not throttled; it passes the current state so the presenter can decide the next one.
        RxView.clicks(pwdType).as(bindAutoDispose()).subscribe(o -> mPresenter.toPwdType(isShowPwd));
        // The code and password are trimmed before the presenter sees them, so surrounding spaces
        // never count.
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(o -> mPresenter.toSetPwd(phone, code.getText().toString().trim(), pwdNew.getText().toString().trim()));
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected LoginPwdPresenter createPresenter() {
        return new LoginPwdPresenter(this);
    }

    @Override
    public void showLoading(int type) {
        // type is ignored: every loading request shows the same progress dialog.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    public void upDateCode() {
        toast("验证码已发送");
        countDownCode(getCode);
    }

    @Override
    public void upDatePwdType(boolean isShow) {
        isShowPwd = isShow;
        // Both the visible-password and password variations are combined with the text class; the
        // flag picks which.
        pwdNew.setInputType(InputType.TYPE_CLASS_TEXT | (isShow ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Keeps the cursor at the end of the text after the input type changes.
        pwdNew.setSelection(pwdNew.getText().length());
        // The label names what a tap will do: hide when shown, show when hidden.
        pwdType.setText(isShow ? "隐藏" : "显示");
    }

    @Override
    public void successPwd() {
        toast("密码重置成功，请重新登录");
        // Closing this screen returns to the one beneath it, where the user logs in again as the
        // toast asks.
        finish();
    }
}
