/*
 * Connects BillDetailsAct's rv and ptr fields to the views with matching ids under a root view,
 * and nulls them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root, so the content view must already be set. Each lookup throws if the id is
 * missing or the view has another type.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

public class BillDetailsAct_ViewBinding implements Unbinder {
  private BillDetailsAct target;

  @UiThread
  public BillDetailsAct_ViewBinding(BillDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailsAct_ViewBinding(BillDetailsAct target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailsAct target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later call hit the check above.
    this.target = null;

    target.rv = null;
    target.ptr = null;
  }
}
