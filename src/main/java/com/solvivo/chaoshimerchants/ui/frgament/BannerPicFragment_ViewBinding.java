/*
 * Binds the fragment's image view from its layout and lets it go again. The constructor fills the
 * target's field and unbind clears it and drops the target, so unbind can run only once per
 * binding.
 */
package com.solvivo.chaoshimerchants.ui.frgament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvivo.chaoshimerchants.R;

public class BannerPicFragment_ViewBinding implements Unbinder {
  private BannerPicFragment target;

  @UiThread
  public BannerPicFragment_ViewBinding(BannerPicFragment target, View source) {
    this.target = target;

    // Throws if the source has no view with this id, with the field named in the message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
  }
}
