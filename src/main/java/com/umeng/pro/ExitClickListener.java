/*
 * Handles clicks for the exit confirmation dialog, where kind picks the action. Kinds 0 and 2
 * (close icon and cancel) only dismiss the dialog. Kind 1 (exit) first calls the dialog's exit
 * listener, if one is set, and then dismisses.
 */
package com.umeng.pro;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0 : {
            ((ExitDetailConfirmDialog) target).dismissAllowingStateLoss();
            return;
         }
         case 1 : {
            ExitDetailConfirmDialog.ExitListener listener = ((ExitDetailConfirmDialog) target).listener;
            if (listener != null) {
               listener.onExit();
            }

            ((ExitDetailConfirmDialog) target).dismissAllowingStateLoss();
            return;
         }
         case 2 : {
            ((ExitDetailConfirmDialog) target).dismissAllowingStateLoss();
            return;
         }
         default : {
            // Any other kind raises a NullPointerException through throw null.
            throw null;
         }
      }
   }

   public ExitClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
