/*
 * Assigns DishessManageAct's needsx, myTab and vp fields by id and nulls them on unbind. The
 * activity-only constructor searches the window's decor view, so the content view must already be
 * set.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.tab.TabPageIndicator;

public class DishessManageAct_ViewBinding implements Unbinder {
  private DishessManageAct target;

  @UiThread
  public DishessManageAct_ViewBinding(DishessManageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DishessManageAct_ViewBinding(DishessManageAct target, View source) {
    this.target = target;

    // Each id must exist under source with the stated class, or the lookup throws and names the
    // field.
    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tabs, "field 'myTab'", TabPageIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.my_vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored target is cleared first, so calling unbind again throws instead of silently
    // repeating.
    DishessManageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.needsx = null;
    target.myTab = null;
    target.vp = null;
  }
}
