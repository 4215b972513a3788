/*
 * Attaches the login screen's eight views to the fields of a LoginAct and detaches them again. The
 * constructor looks each view up by id under a root view and stores it, and unbind nulls the same
 * fields. unbind can run only once per instance.
 */
package com.solvivo.chaoshimerchants.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshimerchants.R;

public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(LoginAct target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. A missing or mistyped
    // view fails with an error naming the field in the quoted string.
    target.userName = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'userName'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'pwd'", EditText.class);
    target.pwdType = Utils.findRequiredViewAsType(source, R.id.login_pwd_type, "field 'pwdType'", TextView.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.login_agree, "field 'agree'", ImageView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.login_agreement, "field 'agreement'", TextView.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.login_privacy, "field 'privacy'", TextView.class);
    target.forgetPwd = Utils.findRequiredViewAsType(source, R.id.login_forget_pwd, "field 'forgetPwd'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.login_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAct target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.pwd = null;
    target.pwdType = null;
    target.agree = null;
    target.agreement = null;
    target.privacy = null;
    target.forgetPwd = null;
    target.submit = null;
  }
}
