/*
 * Generated binder for ForgetBeforeAct that sets the account input and next button fields from the
 * layout by id, and clears them in unbind().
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

public class ForgetBeforeAct_ViewBinding implements Unbinder {
  private ForgetBeforeAct target;

  @UiThread
  public ForgetBeforeAct_ViewBinding(ForgetBeforeAct target) {
    // Uses the decor view as the search root, which needs setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetBeforeAct_ViewBinding(ForgetBeforeAct target, View source) {
    this.target = target;

    // Throws if either view is missing or has another type.
    target.account = Utils.findRequiredViewAsType(source, R.id.forget_account, "field 'account'", EditText.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.forget_next, "field 'next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetBeforeAct target = this.target;
    // Calling unbind() twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.next = null;
  }
}
