/*
 * Every tap on the login screen is forwarded to LoginPresenter. The presenter answers through
 * upDatePwdType and upDateAgree, which keep the isShowPwd and isAgree flags in step with the
 * password field and the check image. The submit tap sends the trimmed user name, password, an
 * empty code and the current agreement flag. The agreement, privacy and forgotten-password taps
 * only call into the presenter.
 */
package com.solvivo.chaoshimerchants.ui.activity.login;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.ui.activity.login.contract.LoginContract;
import com.solvivo.chaoshimerchants.ui.activity.login.presenter.LoginPresenter;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * Merchant login: user name, password (shown or hidden), the agreement check, and links to the
 * agreement, the privacy policy and the forgotten-password flow.
 */
public class LoginAct extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Bound by the generated view binder; the fields must stay non-private for it.
     */
    @BindView(R.id.login_user_name)
    EditText userName;
    @BindView(R.id.login_pwd)
    EditText pwd;
    @BindView(R.id.login_pwd_type)
    TextView pwdType;
    @BindView(R.id.login_agree)
    ImageView agree;
    @BindView(R.id.login_agreement)
    TextView agreement;
    @BindView(R.id.login_privacy)
    TextView privacy;
    @BindView(R.id.login_forget_pwd)
    TextView forgetPwd;
    @BindView(R.id.login_submit)
    TextView submit;

    /**
     * The presenter flips these: each tap passes the current value and gets back its opposite.
     */
    private boolean isShowPwd = false;
    /**
     * Starts false and changes only through upDateAgree, so login sends false until the presenter
     * confirms agreement.
     */
    private boolean isAgree = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Sets both the field state and the flags at start: password hidden with the label "显示",
        // and the box unchecked.
        upDatePwdType(false);
        upDateAgree(false);
        // The code argument is unused: the merchant login has no captcha.
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose())
                .subscribe(o -> mPresenter.toLogin(userName.getText().toString().trim(), pwd.getText().toString().trim(), "", isAgree));
        // Not throttled, so every tap flips the state. Taps are handled in order on the main
        // thread.
        RxView.clicks(pwdType).as(bindAutoDispose()).subscribe(o -> mPresenter.toPwdType(isShowPwd));
        RxView.clicks(agree).as(bindAutoDispose()).subscribe(o -> mPresenter.toAgree(isAgree));
        RxView.clicks(agreement).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> mPresenter.toAgreement());
        RxView.clicks(privacy).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> mPresenter.toPrivacy());
        RxView.clicks(forgetPwd).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(o -> mPresenter.toForgetPwd());
    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void showLoading(int type) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    public void upDatePwdType(boolean isShow) {
        isShowPwd = isShow;
        // TYPE_CLASS_TEXT must be combined with a variation. Visible password shows the text;
        // plain password masks it.
        pwd.setInputType(InputType.TYPE_CLASS_TEXT | (isShow ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Keeps the cursor at the end after the input type change.
        pwd.setSelection(pwd.getText().length());
        // The label names the action a tap will do, the opposite of the current state: "隐藏" while
        // the password is shown.
        pwdType.setText(isShow ? "隐藏" : "显示");
    }

    @Override
    public void upDateAgree(boolean isAgree) {
        this.isAgree = isAgree;
        // The image always matches the flag, so what the user sees is what the submit tap sends.
        agree.setImageResource(isAgree ? R.mipmap.ic_check_true : R.mipmap.ic_check_false);
    }
}
