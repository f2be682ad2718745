/*
 * Handles clicks for the diamond purchase dialog, where kind picks the action. Kind 0 calls the
 * dialog's confirm listener, if one is set, and then dismisses the dialog. Kind 1 only dismisses
 * it.
 */
package com.umeng.pro;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (kind) {
         case 0 : {
            DiamondPurchaseConfirmDialog.ConfirmListener listener = ((DiamondPurchaseConfirmDialog) target).listener;
            if (listener != null) {
               listener.onConfirm();
            }

            ((DiamondPurchaseConfirmDialog) target).dismissAllowingStateLoss();
            return;
         }
         case 1 : {
            ((DiamondPurchaseConfirmDialog) target).dismissAllowingStateLoss();
            return;
         }
         default : {
            // Any other kind raises a NullPointerException through throw null.
            throw null;
         }
      }
   }

   public ConfirmClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
