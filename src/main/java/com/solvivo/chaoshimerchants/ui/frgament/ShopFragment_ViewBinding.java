/*
 * Connects the fifteen views of the shop layout to ShopFragment's fields and later releases them.
 * The constructor resolves each id in the source view, checks its widget type and assigns it to
 * the target. unbind drops the target reference first and then nulls every field, so the fragment
 * no longer points at views that are gone. The constructor must run before unbind, and unbind may
 * run only once.
 */
package com.solvivo.chaoshimerchants.ui.frgament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.ScrollViewFinal;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards and used as the already-cleared marker.
   */
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // A missing id or a mismatched widget class fails here, with the field name in the exception
    // message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_final, "field 'scrollView'", ScrollViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
    // ShopFragment.initView dereferences shopName and every click entry, so each of these ids must
    // exist in the layout for the screen to start.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.fragment_shop_name, "field 'shopName'", TextView.class);
    target.shopDish = Utils.findRequiredViewAsType(source, R.id.fragment_shop_dish, "field 'shopDish'", TextView.class);
    target.shopTable = Utils.findRequiredViewAsType(source, R.id.fragment_shop_table, "field 'shopTable'", TextView.class);
    target.shopHotelPackage = Utils.findRequiredViewAsType(source, R.id.fragment_shop_hotel_package, "field 'shopHotelPackage'", TextView.class);
    target.shopStall = Utils.findRequiredViewAsType(source, R.id.fragment_shop_stall, "field 'shopStall'", TextView.class);
    target.shopInfo = Utils.findRequiredViewAsType(source, R.id.fragment_shop_info, "field 'shopInfo'", TextView.class);
    target.shopBill = Utils.findRequiredViewAsType(source, R.id.fragment_shop_bill, "field 'shopBill'", TextView.class);
    target.shopCheck = Utils.findRequiredViewAsType(source, R.id.fragment_shop_check, "field 'shopCheck'", TextView.class);
    target.shopComment = Utils.findRequiredViewAsType(source, R.id.fragment_shop_comment, "field 'shopComment'", TextView.class);
    target.shopArrears = Utils.findRequiredViewAsType(source, R.id.fragment_shop_arrears, "field 'shopArrears'", TextView.class);
    target.shopCompensation = Utils.findRequiredViewAsType(source, R.id.fragment_shop_compensation, "field 'shopCompensation'", TextView.class);
    target.shopManagement = Utils.findRequiredViewAsType(source, R.id.fragment_shop_management, "field 'shopManagement'", TextView.class);
    target.shopDishes = Utils.findRequiredViewAsType(source, R.id.fragment_shop_dishes, "field 'shopDishes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind finds target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so adding a bound view means adding its
    // line in both places.
    target.scrollView = null;
    target.ptr = null;
    target.shopName = null;
    target.shopDish = null;
    target.shopTable = null;
    target.shopHotelPackage = null;
    target.shopStall = null;
    target.shopInfo = null;
    target.shopBill = null;
    target.shopCheck = null;
    target.shopComment = null;
    target.shopArrears = null;
    target.shopCompensation = null;
    target.shopManagement = null;
    target.shopDishes = null;
  }
}
