/*
 * Butter Knife binding for HomeFragment. The constructor fills each @BindView field from the
 * inflated view by id, and unbind clears them again, once per binding. Each lookup fails at once
 * when the id is missing or the view has another type, and the error names the field. Calling
 * unbind on an already cleared binding throws IllegalStateException.
 */
package com.solvivo.chaoshimerchants.ui.frgament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.tab.TabPageIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Every bound field, messageLayout included, is set once here and nulled once in unbind. The
    // two lists must stay in step when a @BindView is added or removed in HomeFragment.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerView'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'title'", TextView.class);
    target.messageNumber = Utils.findRequiredViewAsType(source, R.id.home_message_number, "field 'messageNumber'", TextView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.home_message_layout, "field 'messageLayout'", RelativeLayout.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.home_total_money, "field 'totalMoney'", TextView.class);
    target.waitOrder = Utils.findRequiredViewAsType(source, R.id.home_wait_order, "field 'waitOrder'", TextView.class);
    target.todayOrder = Utils.findRequiredViewAsType(source, R.id.home_today_order, "field 'todayOrder'", TextView.class);
    target.allOrder = Utils.findRequiredViewAsType(source, R.id.home_all_order, "field 'allOrder'", TextView.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tabs, "field 'myTab'", TabPageIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vp'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Because target is cleared first, a second unbind hits this check instead of silently nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a destroyed layout.
    target.headerView = null;
    target.title = null;
    target.messageNumber = null;
    target.messageLayout = null;
    target.totalMoney = null;
    target.waitOrder = null;
    target.todayOrder = null;
    target.allOrder = null;
    target.myTab = null;
    target.vp = null;
    target.refreshLayout = null;
  }
}
