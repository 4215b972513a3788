/*
 * Binds the annotated view fields of OrderDetailsAct and releases them again. The constructor
 * looks up each view by id under the source view and assigns it to its field, with the Utils
 * helpers checking that the view is present and, where a type is given, of that type. unbind sets
 * those fields back to null and drops the reference to the screen.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.ScrollViewFinal;

public class OrderDetailsAct_ViewBinding implements Unbinder {
  private OrderDetailsAct target;

  @UiThread
  public OrderDetailsAct_ViewBinding(OrderDetailsAct target) {
    // With no source given, the lookup starts at the window's decor view, so the content layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsAct_ViewBinding(OrderDetailsAct target, View source) {
    this.target = target;

    // Only the annotated fields are bound here; the order-card text views are found separately in
    // initViews.
    target.rv = Utils.findRequiredViewAsType(source, R.id.order_details_rv, "field 'rv'", RecyclerViewFinal.class);
    target.tablewareNumber = Utils.findRequiredViewAsType(source, R.id.order_details_tableware_number, "field 'tablewareNumber'", TextView.class);
    target.tablewareMoney = Utils.findRequiredViewAsType(source, R.id.order_details_tableware_money, "field 'tablewareMoney'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.order_details_remarks, "field 'remarks'", TextView.class);
    target.tablewareView = Utils.findRequiredView(source, R.id.tableware_view, "field 'tablewareView'");
    target.tablewareLayout = Utils.findRequiredViewAsType(source, R.id.tableware_layout, "field 'tablewareLayout'", RelativeLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.order_details_sv, "field 'sv'", ScrollViewFinal.class);
    target.detailsPrinting = Utils.findRequiredViewAsType(source, R.id.order_details_printing, "field 'detailsPrinting'", TextView.class);
    target.detailsSure = Utils.findRequiredViewAsType(source, R.id.order_details_sure, "field 'detailsSure'", TextView.class);
    target.printingLayout = Utils.findRequiredViewAsType(source, R.id.order_details_printing_layout, "field 'printingLayout'", LinearLayout.class);
    target.orderLinearLL = Utils.findRequiredViewAsType(source, R.id.order_linear_ll, "field 'orderLinearLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsAct target = this.target;
    // A second unbind throws instead of passing silently, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so this binder no longer holds the
    // screen even though the fields are reset afterwards.
    this.target = null;

    target.rv = null;
    target.tablewareNumber = null;
    target.tablewareMoney = null;
    target.remarks = null;
    target.tablewareView = null;
    target.tablewareLayout = null;
    target.sv = null;
    target.detailsPrinting = null;
    target.detailsSure = null;
    target.printingLayout = null;
    target.orderLinearLL = null;
  }
}
