/*
 * Fills the view fields of DishManageAct from its layout and clears them again. The one-argument
 * constructor looks the views up under the activity window's decor view. The two-argument
 * constructor looks up each id under the given root and casts it to the field's type. unbind sets
 * every bound field back to null, and a second call fails.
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
import com.solvivo.chaoshimerchants.widget.CleanEditText;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

public class DishManageAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind nulls it, which is how a repeated unbind is
   * detected.
   */
  private DishManageAct target;

  @UiThread
  public DishManageAct_ViewBinding(DishManageAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DishManageAct_ViewBinding(DishManageAct target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and to be of the given class; otherwise it
    // throws, and the quoted text names the field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.home_all_order_search, "field 'search'", CleanEditText.class);
    target.searchFilter = Utils.findRequiredViewAsType(source, R.id.home_all_order_search_filter, "field 'searchFilter'", ImageView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is taken and this.target cleared before the fields are nulled, so a second
    // call reaches the exception instead of clearing again.
    DishManageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ptr = null;
    target.search = null;
    target.searchFilter = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}
