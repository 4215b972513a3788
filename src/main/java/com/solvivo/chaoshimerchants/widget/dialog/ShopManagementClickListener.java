package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * Forwards each click to ShopManagementDialog.handleClick with the dialog, context, both ids and
 * fragment manager fixed at construction; id comes before otherId.
 */
public final class ShopManagementClickListener implements View.OnClickListener {
   private final ShopManagementDialog dialog;
   private final Context context;
   private final long id;
   private final long otherId;
   private final FragmentManager manager;

   public ShopManagementClickListener(ShopManagementDialog dialog, Context context, long id, long otherId, FragmentManager manager) {
      this.dialog = dialog;
      this.context = context;
      this.id = id;
      this.otherId = otherId;
      this.manager = manager;
   }

   @Override
   public final void onClick(View view) {
      ShopManagementDialog.handleClick(this.dialog, this.context, id, otherId, this.manager, view);
   }
}
