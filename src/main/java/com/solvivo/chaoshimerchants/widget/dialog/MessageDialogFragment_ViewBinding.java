/*
 * Looks up the message dialog's views by id in the source view and stores them in the target's
 * fields. The close, submit and left-button views also get click listeners. unbind clears the
 * fields and listeners again, and may run only once per binding.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivo.chaoshimerchants.R;

/**
 * Binds the message dialog's views and sends the clicks of btn_submit, tv_left_btn and ib_close
 * to onClickItem.
 */
public class MessageDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private MessageDialogFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners even after the target's
   * fields are cleared.
   */
  private View viewIbClose;

  private View viewBtnSubmit;

  private View viewTvLeftBtn;

  @UiThread
  public MessageDialogFragment_ViewBinding(final MessageDialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, naming the field and method from the description
    // string.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClickItem'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    // Drops a second click that arrives before the first is handled, so a double tap calls
    // onClickItem only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // The submit button's id is bound to the field tv_right_btn, so onClickItem sees it under
    // R.id.btn_submit.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'tv_right_btn' and method 'onClickItem'");
    target.tv_right_btn = Utils.castView(view, R.id.btn_submit, "field 'tv_right_btn'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_btn, "field 'tv_left_btn' and method 'onClickItem'");
    target.tv_left_btn = Utils.castView(view, R.id.tv_left_btn, "field 'tv_left_btn'", TextView.class);
    viewTvLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.tv_right_btn = null;
    target.tv_left_btn = null;

    // Removing the listeners drops their hold on the target, since each anonymous listener
    // captures it.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvLeftBtn.setOnClickListener(null);
    viewTvLeftBtn = null;
  }
}
