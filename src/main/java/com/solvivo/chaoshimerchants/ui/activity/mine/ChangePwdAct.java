/*
 * Collects the old password, the new one and its repeat. On a throttled submit it hands all three,
 * trimmed, to ChangePwdPresenter, which checks them and calls successPwd once the server accepts.
 */
package com.solvivo.chaoshimerchants.ui.activity.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.ui.activity.mine.contract.ChangePwdContract;
import com.solvivo.chaoshimerchants.ui.activity.mine.presenter.ChangePwdPresenter;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 修改密码：原密码、新密码、再次输入新密码
 */
public class ChangePwdAct extends BaseActivity<ChangePwdPresenter> implements ChangePwdContract.View {

    @BindView(R.id.change_pwd_old)
    EditText pwdOld;
    @BindView(R.id.change_pwd_new)
    EditText pwdNew;
    @BindView(R.id.change_pwd_again)
    EditText pwdAgain;
    @BindView(R.id.change_pwd_submit)
    TextView submit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("修改密码", R.color.white);
        // throttleFirst keeps one tap per second, so a double tap submits once. Trimming means
        // leading or trailing spaces are never part of a password.
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(o -> mPresenter.toSetPwd(pwdOld.getText().toString().trim(), pwdNew.getText().toString().trim(), pwdAgain.getText().toString().trim()));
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
        // type is ignored; one progress dialog serves every request.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    public void successPwd() {
        toast("密码修改成功");
        // Closes the screen after the success toast.
        finish();
    }
}
