/*
 * Connects BillAct's six @BindView fields, including the empty-state image, text and layout, to
 * views found by id, and nulls them on unbind. The one-argument constructor searches the
 * activity's decor view, so every id must exist in the activity's layout. findRequiredViewAsType
 * fails if a view is missing or is of another type.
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

public class BillAct_ViewBinding implements Unbinder {
  private BillAct target;

  @UiThread
  public BillAct_ViewBinding(BillAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillAct_ViewBinding(BillAct target, View source) {
    this.target = target;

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
    BillAct target = this.target;
    // unbind can run only once: the target reference is cleared next, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ptr = null;
    target.needsx = null;
    // The empty-state fields are cleared along with the list views, so none of the six bound views
    // stays held through the activity after unbind.
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}
