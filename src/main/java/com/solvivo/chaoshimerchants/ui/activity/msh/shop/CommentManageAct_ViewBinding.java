/*
 * Connects the six bound fields of CommentManageAct (list, refresh frame, filter text and the
 * three empty-state views) to the views with matching ids under a root view, and nulls them on
 * unbind. The one-argument constructor takes the activity window's decor view as root, so the
 * activity's content view must already be set. Each lookup throws an exception naming the field if
 * the id is absent or the view has another type, so layout ids and field types must change
 * together.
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

public class CommentManageAct_ViewBinding implements Unbinder {
  private CommentManageAct target;

  @UiThread
  public CommentManageAct_ViewBinding(CommentManageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentManageAct_ViewBinding(CommentManageAct target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing view stops the constructor, leaving the later
    // fields unset.
    target.rv = Utils.findRequiredViewAsType(source, R.id.pull_refresh_rv, "field 'rv'", RecyclerViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
    target.noDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    // Unlike BillDetailsAct, which finds its empty-state views in a footer, these come straight
    // from the activity layout.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentManageAct target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are dropped; the views themselves are left as they are.
    target.rv = null;
    target.ptr = null;
    target.needsx = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
  }
}
