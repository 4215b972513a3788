package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * Forwards each click to ShopManagementDialog.handleClick with the dialog, context, both day
 * bounds and fragment manager fixed at construction; dayStart comes before dayEnd.
 */
public final class ShopManagementClickListener implements View.OnClickListener {
   private final ShopManagementDialog dialog;
   private final Context context;
   private final long dayStart;
   private final long dayEnd;
   private final FragmentManager manager;

   public ShopManagementClickListener(ShopManagementDialog dialog, Context context, long dayStart, long dayEnd, FragmentManager manager) {
      this.dialog = dialog;
      this.context = context;
      this.dayStart = dayStart;
      this.dayEnd = dayEnd;
      this.manager = manager;
   }

   @Override
   public final void onClick(View view) {
      ShopManagementDialog.handleClick(this.dialog, this.context, dayStart, dayEnd, this.manager, view);
   }
}
