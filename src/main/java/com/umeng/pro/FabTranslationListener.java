/*
 * Callback for a floating action button that sets the button's horizontal translation from the
 * bottom app bar and the stored offset, then registers a nested callback on the button that calls
 * back into the bar.
 */
package com.umeng.pro;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslationListener extends FloatingActionButton.a {
   public final BottomAppBar bar;
   public final int offset;

   public FabTranslationListener(BottomAppBar bar, int offset) {
      this.bar = bar;
      this.offset = offset;
   }

   @Override
   public void a(@NonNull FloatingActionButton button) {
      button.setTranslationX(BottomAppBar.a(this.bar, this.offset));
      button.b(new FloatingActionButton.a() {
         @Override
         public void b(FloatingActionButton button) {
            BottomAppBar.a(FabTranslationListener.this.bar);
         }
      }, true);
   }
}
