/*
 * Connects the activity's @BindView fields to their views and clears them again. Each field is
 * looked up by its id in the given source view. Without a source view, the window's decor view is
 * used. The lookup fails if a view is missing or has the wrong type. unbind nulls every bound
 * field and the stored activity, so a second call throws.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

public class ShopFormationAct_ViewBinding implements Unbinder {
  private ShopFormationAct target;

  @UiThread
  public ShopFormationAct_ViewBinding(ShopFormationAct target) {
    // Uses the whole window's view tree as the source, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopFormationAct_ViewBinding(ShopFormationAct target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.table_manage_add, "field 'add'", TextView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_image_layout, "field 'noDataLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFormationAct target = this.target;
    // The target is cleared below, which makes a repeated unbind detectable here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ptr = null;
    target.needsx = null;
    target.add = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}
