package com.solvivo.chaoshimerchants.ui.activity.mine;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.ui.activity.mine.contract.ChangePwdContract;
import com.solvivo.chaoshimerchants.ui.activity.mine.presenter.ChangePwdPresenter;
import com.solvivo.chaoshimerchants.utils.SplitPhoneEdixtUtil;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 修改密码 (extra "dataString" = the account's phone): an SMS code to that phone plus the new
 * password, typed twice.
 */
public class ChangePwdAct extends BaseActivity<ChangePwdPresenter> implements ChangePwdContract.View {

    @BindView(R.id.change_pwd_phone)
    TextView phoneText;
    @BindView(R.id.change_pwd_code)
    EditText code;
    @BindView(R.id.change_pwd_get_code)
    TextView getCode;
    @BindView(R.id.change_pwd_new)
    EditText pwdNew;
    @BindView(R.id.change_pwd_again)
    EditText pwdAgain;
    @BindView(R.id.change_pwd_type)
    TextView pwdType;
    @BindView(R.id.change_pwd_submit)
    TextView submit;

    private String phone;
    private boolean isShowPwd = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("修改密码", R.color.white);
        phone = getIntent().getStringExtra("dataString");
        phoneText.setText("验证码将发送至 " + SplitPhoneEdixtUtil.hidePhoneNum(phone));
        upDatePwdType(false);
        RxView.clicks(getCode).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> mPresenter.toGetCode(phone));
        RxView.clicks(pwdType).as(bindAutoDispose()).subscribe(o -> mPresenter.toPwdType(isShowPwd));
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(o -> mPresenter.toSetPwd(phone, code.getText().toString().trim(), pwdNew.getText().toString().trim(), pwdAgain.getText().toString().trim()));
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected ChangePwdPresenter createPresenter() {
        return new ChangePwdPresenter(this);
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
     * The code was sent: the button is locked for 60 seconds and counts down.
     */
    @Override
    public void upDateCode() {
        toast("验证码已发送");
        getCode.setEnabled(false);
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<Long>bindAutoDispose())
                .subscribe(i -> getCode.setText((60 - i) + "s后重新获取"), e -> { }, () -> {
                    getCode.setEnabled(true);
                    getCode.setText("重新获取");
                });
    }

    /**
     * Both password fields follow the one show/hide switch.
     */
    @Override
    public void upDatePwdType(boolean isShow) {
        isShowPwd = isShow;
        int inputType = InputType.TYPE_CLASS_TEXT | (isShow ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwdNew.setInputType(inputType);
        pwdAgain.setInputType(inputType);
        pwdType.setText(isShow ? "隐藏" : "显示");
    }

    @Override
    public void successPwd() {
        toast("密码修改成功");
        finish();
    }
}
