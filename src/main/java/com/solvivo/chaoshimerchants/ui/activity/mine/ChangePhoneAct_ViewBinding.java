/*
 * Binds the five views of the change-phone form to ChangePhoneAct's fields by id and nulls them on
 * unbind, which is allowed once per instance.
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

public class ChangePhoneAct_ViewBinding implements Unbinder {
  private ChangePhoneAct target;

  @UiThread
  public ChangePhoneAct_ViewBinding(ChangePhoneAct target) {
    // Searches under the window's decor view when no root is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneAct_ViewBinding(ChangePhoneAct target, View source) {
    this.target = target;

    // A missing id, or a view of another class, fails with an error naming the quoted field.
    target.oldPhone = Utils.findRequiredViewAsType(source, R.id.change_phone_old, "field 'oldPhone'", TextView.class);
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.change_phone_new, "field 'newPhone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.change_phone_code, "field 'code'", EditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.change_phone_get_code, "field 'getCode'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.change_phone_submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.oldPhone = null;
    target.newPhone = null;
    target.code = null;
    target.getCode = null;
    target.submit = null;
  }
}
