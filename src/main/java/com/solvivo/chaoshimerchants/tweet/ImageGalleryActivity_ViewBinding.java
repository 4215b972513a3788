/*
 * Connects ImageGalleryActivity to its layout: the view with id iv_save is looked up and its
 * clicks call saveToFileByPermission. unbind detaches the listener and drops both references.
 */
package com.solvivo.chaoshimerchants.tweet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvivo.chaoshimerchants.R;

public class ImageGalleryActivity_ViewBinding implements Unbinder {
  private ImageGalleryActivity target;

  private View ivSave;

  @UiThread
  public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target) {
    // The window's decor view serves as the root to search for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageGalleryActivity_ViewBinding(final ImageGalleryActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent, naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'saveToFileByPermission'");
    ivSave = view;
    // The debouncing listener ignores repeat clicks that arrive before the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveToFileByPermission();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivSave.setOnClickListener(null);
    ivSave = null;
  }
}
