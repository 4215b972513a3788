/*
 * Binds the four annotated view fields of CompensationAct by resource id and clears them again on
 * unbind.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.CleanEditText;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

public class CompensationAct_ViewBinding implements Unbinder {
  private CompensationAct target;

  @UiThread
  public CompensationAct_ViewBinding(CompensationAct target) {
    // The one-argument form searches the activity window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompensationAct_ViewBinding(CompensationAct target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // of another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.home_all_order_search, "field 'search'", CleanEditText.class);
    target.searchFilter = Utils.findRequiredViewAsType(source, R.id.home_all_order_search_filter, "field 'searchFilter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompensationAct target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ptr = null;
    target.search = null;
    target.searchFilter = null;
  }
}
