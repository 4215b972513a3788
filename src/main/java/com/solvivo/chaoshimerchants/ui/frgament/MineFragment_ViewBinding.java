/*
 * Wires the views of the MineFragment layout into the fragment's fields and clears them again. The
 * constructor finds each view by its resource id inside the source view and stores it on the
 * target, cast to the expected widget type. unbind later nulls those same fields, so the fragment
 * stops holding the view tree. Calls must come in order: the constructor first, then unbind
 * exactly once.
 */
package com.solvivo.chaoshimerchants.ui.frgament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.ScrollViewFinal;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as already cleared.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here with the quoted
    // field name in the message. The layout must therefore contain every one of these ids.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.mine_company_name, "field 'companyName'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.mine_account, "field 'account'", TextView.class);
    target.accountType = Utils.findRequiredViewAsType(source, R.id.mine_account_type, "field 'accountType'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.mine_phone, "field 'phone'", TextView.class);
    target.changePhone = Utils.findRequiredViewAsType(source, R.id.mine_change_phone, "field 'changePhone'", LinearLayout.class);
    target.changePwd = Utils.findRequiredViewAsType(source, R.id.mine_change_pwd, "field 'changePwd'", LinearLayout.class);
    target.voiceImage = Utils.findRequiredViewAsType(source, R.id.mine_voice_image, "field 'voiceImage'", ImageView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.mine_about, "field 'about'", LinearLayout.class);
    target.versionLayout = Utils.findRequiredViewAsType(source, R.id.mine_version_layout, "field 'versionLayout'", LinearLayout.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.mine_version_name, "field 'versionName'", TextView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.mine_agreement, "field 'agreement'", LinearLayout.class);
    target.loginOut = Utils.findRequiredViewAsType(source, R.id.mine_login_out, "field 'loginOut'", TextView.class);
    // The scroll view and the pull-to-refresh frame use the ids scroll_view_final and
    // pull_refresh_ptr, which ShopFragment_ViewBinding also binds.
    target.sv = Utils.findRequiredViewAsType(source, R.id.scroll_view_final, "field 'sv'", ScrollViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Because target is dropped below, a second call to unbind lands here and throws instead of
    // acting again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the check above catches any repeated
    // call.
    this.target = null;

    target.companyName = null;
    target.account = null;
    target.accountType = null;
    target.phone = null;
    target.changePhone = null;
    target.changePwd = null;
    target.voiceImage = null;
    target.about = null;
    target.versionLayout = null;
    target.versionName = null;
    target.agreement = null;
    target.loginOut = null;
    target.sv = null;
    target.ptr = null;
  }
}
