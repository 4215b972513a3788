/*
 * Binds AddStallAct's four annotated view fields to views in the activity and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the source. Each lookup
 * fails if its id is missing or the view has a different type.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.CleanEditText;

public class AddStallAct_ViewBinding implements Unbinder {
  private AddStallAct target;

  @UiThread
  public AddStallAct_ViewBinding(AddStallAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStallAct_ViewBinding(AddStallAct target, View source) {
    this.target = target;

    target.stallNameEdit = Utils.findRequiredViewAsType(source, R.id.add_stall_name, "field 'stallNameEdit'", CleanEditText.class);
    target.stallTypeText = Utils.findRequiredViewAsType(source, R.id.add_stall_type, "field 'stallTypeText'", TextView.class);
    target.add_stall_add = Utils.findRequiredViewAsType(source, R.id.add_stall_add, "field 'add_stall_add'", TextView.class);
    target.stall_linear = Utils.findRequiredViewAsType(source, R.id.add_stall_type_liner, "field 'stall_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStallAct target = this.target;
    // unbind works only once: the target reference is cleared first, so a second call throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.stallNameEdit = null;
    target.stallTypeText = null;
    target.add_stall_add = null;
    target.stall_linear = null;
  }
}
