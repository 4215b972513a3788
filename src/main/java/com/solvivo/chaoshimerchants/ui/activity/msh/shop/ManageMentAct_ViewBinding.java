/*
 * Binds eleven views of a ManageMentAct layout into that activity's fields and clears them again.
 * The constructor looks up each view by id under a root view and stores it in the matching target
 * field. The root is either the view passed in or the activity window's decor view. unbind nulls
 * every one of those fields, drops the target, and may run only once per binding.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.charting.charts.MyLineChart;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

public class ManageMentAct_ViewBinding implements Unbinder {
  private ManageMentAct target;

  @UiThread
  public ManageMentAct_ViewBinding(ManageMentAct target) {
    // With no root given, the lookup runs over the whole window, so the activity's content must
    // already be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageMentAct_ViewBinding(ManageMentAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the named class;
    // the quoted string names the field in that error.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.shop_management_order_number, "field 'orderNumber'", TextView.class);
    target.orderNight = Utils.findRequiredViewAsType(source, R.id.shop_management_order_night, "field 'orderNight'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.shop_management_order_money, "field 'orderMoney'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.shop_management_order_price, "field 'orderPrice'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.shop_management_select, "field 'select'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.shop_management_time_start, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.shop_management_time_end, "field 'endTime'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.shop_management_charting, "field 'chart'", MyLineChart.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.shop_management_rv, "field 'rv'", RecyclerViewFinal.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'sv'", NestedScrollView.class);
    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageMentAct target = this.target;
    // A second unbind call finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity first means the binding holds no reference to it even while its fields
    // are being cleared.
    this.target = null;

    target.orderNumber = null;
    target.orderNight = null;
    target.orderMoney = null;
    target.orderPrice = null;
    target.select = null;
    target.startTime = null;
    target.endTime = null;
    target.chart = null;
    target.rv = null;
    target.sv = null;
    target.needsx = null;
  }
}
