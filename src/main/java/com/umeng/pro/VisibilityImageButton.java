/*
 * ImageButton that keeps, next to its current visibility, the last visibility marked as set by the
 * user. Plain setVisibility always updates that record. applyVisibility changes what is shown and
 * updates the record only when fromUser is true, so getUserSetVisibility can differ from
 * getVisibility.
 */
package com.umeng.pro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.annotation.RestrictTo;

@SuppressLint("AppCompatCustomView")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class VisibilityImageButton extends ImageButton {

   public VisibilityImageButton(Context context) {
      this(context, (AttributeSet) null);
   }

   public VisibilityImageButton(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public VisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Starts from the visibility the superclass constructor applied, including any from attrs.
      userSetVisibility = this.getVisibility();
   }

   public int userSetVisibility;

   public final int getUserSetVisibility() {
      return this.userSetVisibility;
   }

   @Override
   public void setVisibility(int visibility) {
      super.setVisibility(visibility);
      this.userSetVisibility = visibility;
   }

   public final void applyVisibility(int visibility, boolean fromUser) {
      // Calls super directly so the override above, which always records, is bypassed.
      super.setVisibility(visibility);
      if (fromUser) {
         this.userSetVisibility = visibility;
      }

   }
}
