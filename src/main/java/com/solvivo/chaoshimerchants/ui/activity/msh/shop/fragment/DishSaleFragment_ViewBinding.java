/*
 * Connects the fragment's four annotated fields to views found by id in the inflated layout, and
 * clears them again. The constructor fills every field before the fragment uses it, and unbind
 * sets them all to null.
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

public class DishSaleFragment_ViewBinding implements Unbinder {
  private DishSaleFragment target;

  @UiThread
  public DishSaleFragment_ViewBinding(DishSaleFragment target, View source) {
    this.target = target;

    target.sv = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'sv'", NestedScrollView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.shop_management_rv, "field 'rv'", RecyclerViewFinal.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.shop_management_charting, "field 'chart'", MyBarChart.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.shop_management_time_start, "field 'start'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishSaleFragment target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv = null;
    target.rv = null;
    target.chart = null;
    target.start = null;
  }
}
