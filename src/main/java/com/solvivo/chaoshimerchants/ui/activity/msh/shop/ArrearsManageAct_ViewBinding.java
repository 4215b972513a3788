/*
 * Connects ArrearsManageAct's three @BindView fields to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails if an id is missing or the view has another type.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

public class ArrearsManageAct_ViewBinding implements Unbinder {
  private ArrearsManageAct target;

  @UiThread
  public ArrearsManageAct_ViewBinding(ArrearsManageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrearsManageAct_ViewBinding(ArrearsManageAct target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrearsManageAct target = this.target;
    // unbind works only once: this.target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ptr = null;
    target.needsx = null;
  }
}
