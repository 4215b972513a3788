/*
 * Connects the seven @BindView fields of ShopDetailsActivity to their views by id, starting from a
 * root view. It clears those same fields on unbind. The fields assigned with findViewById are not
 * touched here.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.ScrollViewFinal;
import com.solvivo.chaoshimerchants.widget.tab.TabPageIndicator;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // With no view given, the root for the lookups is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The error message
    // names the field given in quotes.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_final, "field 'scrollView'", ScrollViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tabs, "field 'myTab'", TabPageIndicator.class);
    target.myVp = Utils.findRequiredViewAsType(source, R.id.my_vp, "field 'myVp'", ViewPager.class);
    target.shopLinear = Utils.findRequiredViewAsType(source, R.id.activity_shop_details_liner, "field 'shopLinear'", LinearLayout.class);
    target.shopStatus = Utils.findRequiredViewAsType(source, R.id.item_shop_details_status, "field 'shopStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // unbind works once, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views after unbind.
    target.scrollView = null;
    target.ptr = null;
    target.needsx = null;
    target.myTab = null;
    target.myVp = null;
    target.shopLinear = null;
    target.shopStatus = null;
  }
}
