/*
 * When an animation ends, calls b on the stored bar and passes it the dismiss event that was given
 * at construction.
 */
package com.umeng.pro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarAnimatorListener extends AnimatorListenerAdapter {
   public final BaseTransientBottomBar snackbar;
   /**
    * Stored unchanged and passed to the bar only from onAnimationEnd.
    */
   public final int dismissEvent;

   public SnackbarAnimatorListener(BaseTransientBottomBar snackbar, int dismissEvent) {
      this.snackbar = snackbar;
      this.dismissEvent = dismissEvent;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      snackbar.b(dismissEvent);
   }
}
