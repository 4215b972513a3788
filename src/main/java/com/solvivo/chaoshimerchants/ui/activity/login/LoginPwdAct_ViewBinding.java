/*
 * Binds the six views of the reset-password screen to LoginPwdAct's fields by id and clears them
 * on unbind. Construction must come first, and unbind may run only once.
 */
package com.solvivo.chaoshimerchants.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshimerchants.R;

public class LoginPwdAct_ViewBinding implements Unbinder {
  private LoginPwdAct target;

  @UiThread
  public LoginPwdAct_ViewBinding(LoginPwdAct target) {
    // Falls back to the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPwdAct_ViewBinding(LoginPwdAct target, View source) {
    this.target = target;

    // A missing id, or a view of another class, fails here with an error naming the quoted field.
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.forget_pwd_phone, "field 'phoneText'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.forget_pwd_code, "field 'code'", EditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.forget_pwd_get_code, "field 'getCode'", TextView.class);
    target.pwdNew = Utils.findRequiredViewAsType(source, R.id.forget_pwd_new, "field 'pwdNew'", EditText.class);
    target.pwdType = Utils.findRequiredViewAsType(source, R.id.forget_pwd_type, "field 'pwdType'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.forget_pwd_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPwdAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.phoneText = null;
    target.code = null;
    target.getCode = null;
    target.pwdNew = null;
    target.pwdType = null;
    target.submit = null;
  }
}
