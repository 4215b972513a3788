/*
 * Connects DishCountFragment's four view fields to views found by id in the inflated layout, then
 * clears them again in unbind. Each lookup casts to the field's type, and Butter Knife's
 * findRequiredViewAsType throws when the id is missing or the view has another type. unbind may
 * run only once: a second call finds target already null and throws IllegalStateException.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.charting.charts.MyBarChart;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

public class DishCountFragment_ViewBinding implements Unbinder {
  private DishCountFragment target;

  @UiThread
  public DishCountFragment_ViewBinding(DishCountFragment target, View source) {
    this.target = target;

    target.sv = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'sv'", NestedScrollView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.shop_management_rv, "field 'rv'", RecyclerViewFinal.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.shop_management_charting, "field 'chart'", MyBarChart.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.shop_management_time_start, "field 'start'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishCountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind call fails on the
    // null check above.
    this.target = null;

    target.sv = null;
    target.rv = null;
    target.chart = null;
    target.start = null;
  }
}
