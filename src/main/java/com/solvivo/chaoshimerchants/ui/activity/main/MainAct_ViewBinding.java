/*
 * Binds MainAct's two view fields. The constructor looks up the views with ids vp and tab in the
 * given root, which is the window's decor view by default, and assigns them; it fails if either
 * view is missing or of the wrong type. unbind nulls both fields and drops the activity reference,
 * so a second call throws IllegalStateException.
 */
package com.solvivo.chaoshimerchants.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.CustomViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainAct_ViewBinding implements Unbinder {
  private MainAct target;

  @UiThread
  public MainAct_ViewBinding(MainAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAct_ViewBinding(MainAct target, View source) {
    this.target = target;

    target.mCustomViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mCustomViewPager'", CustomViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", PageNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomViewPager = null;
    target.mTabLayout = null;
  }
}
