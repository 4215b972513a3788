/*
 * Runs the change-phone form. It shows the current number masked and sends whatever is typed as
 * the new number to the presenter, first to get a code and then, with the code, to commit. The
 * presenter validates and answers through upDateCode, which starts the button countdown, and
 * successPhone, which closes the screen.
 */
package com.solvivo.chaoshimerchants.ui.activity.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.ui.activity.mine.contract.ChangePhoneContract;
import com.solvivo.chaoshimerchants.ui.activity.mine.presenter.ChangePhonePresenter;
import com.solvivo.chaoshimerchants.utils.SplitPhoneEdixtUtil;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 修改手机号 (extra "dataString" = the current phone): the new number gets an SMS code, and the
 * code binds it to the account.
 */
public class ChangePhoneAct extends BaseActivity<ChangePhonePresenter> implements ChangePhoneContract.View {

    @BindView(R.id.change_phone_old)
    TextView oldPhone;
    @BindView(R.id.change_phone_new)
    EditText newPhone;
    @BindView(R.id.change_phone_code)
    EditText code;
    @BindView(R.id.change_phone_get_code)
    TextView getCode;
    @BindView(R.id.change_phone_submit)
    TextView submit;

    /**
     * Used only for the masked display; requests use the typed new number.
     */
    private String phone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("修改手机号", R.color.white);
        phone = getIntent().getStringExtra("dataString");
        oldPhone.setText(SplitPhoneEdixtUtil.hidePhoneNum(phone));
        // The code goes to the typed new number, not the current one; throttleFirst drops extra
        // taps within one second.
        RxView.clicks(getCode).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(o -> mPresenter.toGetCode(newPhone.getText().toString().trim()));
        // Both values are trimmed, so a number typed with surrounding spaces still passes the
        // presenter's format check.
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(o -> mPresenter.toSetPhone(newPhone.getText().toString().trim(), code.getText().toString().trim()));
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter(this);
    }

    @Override
    public void showLoading(int type) {
        // type is ignored; every request shows the same progress dialog.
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
    public void successPhone() {
        toast("手机号修改成功");
        // The account page learns of the change through the event the presenter posts before this
        // call.
        finish();
    }
}
