/*
 * Wires FirstPwdAct's four bound fields to views in its layout and clears them again. The
 * constructors look each view up by id, and unbind() nulls the fields and drops the activity
 * reference.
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

public class FirstPwdAct_ViewBinding implements Unbinder {
  private FirstPwdAct target;

  @UiThread
  public FirstPwdAct_ViewBinding(FirstPwdAct target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstPwdAct_ViewBinding(FirstPwdAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field text names the field in that error.
    target.pwdOld = Utils.findRequiredViewAsType(source, R.id.first_pwd_old, "field 'pwdOld'", EditText.class);
    target.pwdNew = Utils.findRequiredViewAsType(source, R.id.first_pwd_new, "field 'pwdNew'", EditText.class);
    target.pwdAgain = Utils.findRequiredViewAsType(source, R.id.first_pwd_again, "field 'pwdAgain'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.first_pwd_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstPwdAct target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.pwdOld = null;
    target.pwdNew = null;
    target.pwdAgain = null;
    target.submit = null;
  }
}
