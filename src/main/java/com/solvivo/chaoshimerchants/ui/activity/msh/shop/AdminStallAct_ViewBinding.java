/*
 * Connects AdminStallAct's six view fields to views found by id, and clears them on unbind. The
 * fields are the add button, the list, its pull-to-refresh frame and the three parts of the empty
 * placeholder. The one-argument constructor searches the window's decor view, so the content view
 * must already be set. Each lookup throws if a view is missing or has another type. unbind nulls
 * the target before the fields, so a second call throws IllegalStateException, and every field is
 * nulled so the activity no longer holds the views.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

public class AdminStallAct_ViewBinding implements Unbinder {
  private AdminStallAct target;

  @UiThread
  public AdminStallAct_ViewBinding(AdminStallAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminStallAct_ViewBinding(AdminStallAct target, View source) {
    this.target = target;

    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminStallAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.needsx = null;
    target.rv = null;
    target.ptr = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}
