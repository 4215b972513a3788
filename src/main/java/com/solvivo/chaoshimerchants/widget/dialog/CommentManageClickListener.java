/*
 * Turns a view click into a call to the static CommentManageDialog.handleClick, so the listener
 * carries the handler's inputs with it. The tapped view is passed last, so the handler can tell
 * which view was clicked. The fields are final, so repeated clicks all see the construction-time
 * values.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * Forwards each click to CommentManageDialog.handleClick with the dialog, context, betweenDate
 * and fragment manager fixed at construction.
 */
public final class CommentManageClickListener implements View.OnClickListener {
   private final CommentManageDialog dialog;
   private final Context context;
   private final long betweenDate;
   private final FragmentManager manager;

   public CommentManageClickListener(CommentManageDialog dialog, Context context, long betweenDate, FragmentManager manager) {
      this.dialog = dialog;
      this.context = context;
      this.betweenDate = betweenDate;
      this.manager = manager;
   }

   @Override
   public final void onClick(View view) {
      CommentManageDialog.handleClick(this.dialog, this.context, betweenDate, this.manager, view);
   }
}
