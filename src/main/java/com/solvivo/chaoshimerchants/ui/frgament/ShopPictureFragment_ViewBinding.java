/*
 * Binds the single banner view of the picture layout to ShopPictureFragment and releases it on
 * unbind. unbind drops the target first, so a second call throws.
 */
package com.solvivo.chaoshimerchants.ui.frgament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.DetailBannerView;

public class ShopPictureFragment_ViewBinding implements Unbinder {
  private ShopPictureFragment target;

  @UiThread
  public ShopPictureFragment_ViewBinding(ShopPictureFragment target, View source) {
    this.target = target;

    // Fails with a message naming bannerView if the layout has no banner id or the view is not a
    // DetailBannerView.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", DetailBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
  }
}
