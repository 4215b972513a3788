/*
 * Looks up the printer configuration screen's views by id under a root view and stores them in a
 * PrinterConfigAct's fields, then nulls those same fields on unbind. The constructor runs the
 * lookups in order, so a missing or wrongly typed view stops binding at that field. unbind() must
 * come after binding, and a repeat call throws.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.ScrollViewFinal;

public class PrinterConfigAct_ViewBinding implements Unbinder {
  private PrinterConfigAct target;

  @UiThread
  public PrinterConfigAct_ViewBinding(PrinterConfigAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrinterConfigAct_ViewBinding(PrinterConfigAct target, View source) {
    // Every lookup below is required: findRequiredViewAsType throws when the id is absent under
    // source or the found view is not of the given class. The layout must therefore hold all ten
    // ids.
    this.target = target;

    target.needsx = Utils.findRequiredViewAsType(source, R.id.needsx, "field 'needsx'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.printer_config_sv, "field 'sv'", ScrollViewFinal.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.printer_config_rv, "field 'rv'", RecyclerViewFinal.class);
    // This is the only field bound as a plain View, so any view type at this id is accepted.
    target.tablewareView = Utils.findRequiredView(source, R.id.tableware_view, "field 'tablewareView'");
    target.tablewareLayout = Utils.findRequiredViewAsType(source, R.id.tableware_layout, "field 'tablewareLayout'", RelativeLayout.class);
    target.tablewareNumber = Utils.findRequiredViewAsType(source, R.id.order_details_tableware_number, "field 'tablewareNumber'", TextView.class);
    target.tablewareMoney = Utils.findRequiredViewAsType(source, R.id.order_details_tableware_money, "field 'tablewareMoney'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.order_details_remarks, "field 'remarks'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.order_details_total_money, "field 'totalMoney'", TextView.class);
    target.realMoney = Utils.findRequiredViewAsType(source, R.id.order_details_real_money, "field 'realMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterConfigAct target = this.target;
    // Guards against unbinding twice, because target is nulled on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the activity stops pointing at these views once unbound.
    target.needsx = null;
    target.sv = null;
    target.rv = null;
    target.tablewareView = null;
    target.tablewareLayout = null;
    target.tablewareNumber = null;
    target.tablewareMoney = null;
    target.remarks = null;
    target.totalMoney = null;
    target.realMoney = null;
  }
}
