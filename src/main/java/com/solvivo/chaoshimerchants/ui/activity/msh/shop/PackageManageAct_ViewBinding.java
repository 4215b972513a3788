/*
 * Looks up the PackageManageAct screen's list, refresh frame and empty-state views by id, stores
 * them in the activity's fields, and clears those fields again on unbind. The one-argument
 * constructor searches under the window's decor view, so the activity's content layout must be set
 * before binding. The two-argument form accepts any root view. unbind() may follow binding only
 * once.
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

public class PackageManageAct_ViewBinding implements Unbinder {
  private PackageManageAct target;

  @UiThread
  public PackageManageAct_ViewBinding(PackageManageAct target) {
    // Searches the whole window, so setContentView must already have run or the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageManageAct_ViewBinding(PackageManageAct target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageManageAct target = this.target;
    // The first unbind nulls target just below, so any second call always ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference first means this object no longer points at the activity after
    // unbinding.
    this.target = null;

    target.rv = null;
    target.ptr = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}
