/*
 * Turns a view click into a call to the static HomeOrderSearchDialog.handleClick, with the
 * listener carrying every input that handler takes. The tapped view goes through as the final
 * argument, so the handler learns which view fired. Because the fields are final, each click uses
 * the same values given to the constructor.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * Forwards each click to HomeOrderSearchDialog.handleClick with the dialog, context, betweenDate
 * and fragment manager fixed at construction.
 */
public final class HomeOrderSearchClickListener implements View.OnClickListener {
   private final HomeOrderSearchDialog dialog;
   private final Context context;
   private final long betweenDate;
   private final FragmentManager manager;

   public HomeOrderSearchClickListener(HomeOrderSearchDialog dialog, Context context, long betweenDate, FragmentManager manager) {
      this.dialog = dialog;
      this.context = context;
      this.betweenDate = betweenDate;
      this.manager = manager;
   }

   @Override
   public final void onClick(View view) {
      HomeOrderSearchDialog.handleClick(this.dialog, this.context, betweenDate, this.manager, view);
   }
}
