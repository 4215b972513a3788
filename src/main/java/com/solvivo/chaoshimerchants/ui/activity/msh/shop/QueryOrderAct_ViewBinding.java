/*
 * Fills the QueryOrderAct fields marked with @BindView by finding each id under a root view, and
 * clears them on unbind. The single-argument constructor searches the activity's decor view, so
 * the content layout must be set before it runs. unbind() is valid exactly once after binding.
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

public class QueryOrderAct_ViewBinding implements Unbinder {
  private QueryOrderAct target;

  @UiThread
  public QueryOrderAct_ViewBinding(QueryOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryOrderAct_ViewBinding(QueryOrderAct target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds a view of a different class, so the layout
    // the activity sets must contain all six ids.
    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryOrderAct target = this.target;
    // A repeated unbind throws rather than passing silently, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity from pointing at these views after unbinding.
    target.rv = null;
    target.ptr = null;
    target.needsx = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}
