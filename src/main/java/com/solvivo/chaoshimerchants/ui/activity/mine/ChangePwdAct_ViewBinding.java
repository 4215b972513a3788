/*
 * Binds the four views of the change-password form to ChangePwdAct's fields by id and nulls them
 * on unbind, which may run once.
 */
package com.solvivo.chaoshimerchants.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshimerchants.R;

public class ChangePwdAct_ViewBinding implements Unbinder {
  private ChangePwdAct target;

  @UiThread
  public ChangePwdAct_ViewBinding(ChangePwdAct target) {
    // The window's decor view is the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdAct_ViewBinding(ChangePwdAct target, View source) {
    this.target = target;

    // Fails with an error naming the quoted field if the id is missing or the view has another
    // class.
    target.pwdOld = Utils.findRequiredViewAsType(source, R.id.change_pwd_old, "field 'pwdOld'", EditText.class);
    target.pwdNew = Utils.findRequiredViewAsType(source, R.id.change_pwd_new, "field 'pwdNew'", EditText.class);
    target.pwdAgain = Utils.findRequiredViewAsType(source, R.id.change_pwd_again, "field 'pwdAgain'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.change_pwd_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call hits the check above.
    this.target = null;

    target.pwdOld = null;
    target.pwdNew = null;
    target.pwdAgain = null;
    target.submit = null;
  }
}
