/*
 * Connects AdjustMentAct's four view fields to the views with the matching ids, and clears them
 * again. The one-argument constructor searches the activity window's decor view, and the other
 * searches any given root. Each lookup throws if the id is missing or the view has another type.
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

import com.solvivo.chaoshimerchants.R;

public class AdjustMentAct_ViewBinding implements Unbinder {
  private AdjustMentAct target;

  @UiThread
  public AdjustMentAct_ViewBinding(AdjustMentAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdjustMentAct_ViewBinding(AdjustMentAct target, View source) {
    this.target = target;

    target.mentTime = Utils.findRequiredViewAsType(source, R.id.adjust_ment_time, "field 'mentTime'", TextView.class);
    target.packegSave = Utils.findRequiredViewAsType(source, R.id.packeg_save, "field 'packegSave'", TextView.class);
    target.offImage = Utils.findRequiredViewAsType(source, R.id.mine_voice_image, "field 'offImage'", ImageView.class);
    target.printer_company_ll = Utils.findRequiredViewAsType(source, R.id.printer_company_ll, "field 'printer_company_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustMentAct target = this.target;
    // unbind may run only once: the target is nulled first, so a second call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mentTime = null;
    target.packegSave = null;
    target.offImage = null;
    target.printer_company_ll = null;
  }
}
