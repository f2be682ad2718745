/*
 * Text view that applies the typeface FontLoader returns for "dmf-cantell-book.ttf" in every
 * construction path, since the shorter constructors all end in the three-argument one. Unlike the
 * other font views here, the class is not final and can be subclassed.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.umeng.pro.FontLoader;
import kotlin.jvm.internal.Intrinsics;

public class DmfCantellBookTextView extends AppCompatTextView {

   public DmfCantellBookTextView(Context context, AttributeSet attrs, int defStyleAttrs) {
      super(context, attrs, defStyleAttrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Set after super, so it overrides any typeface or font family given in XML or a style.
      Typeface tf = FontLoader.INSTANCE.getTypeface(context, "dmf-cantell-book.ttf");
      this.setTypeface(tf);
   }

   public DmfCantellBookTextView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
   }

   public DmfCantellBookTextView(Context context) {
      this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
   }

   // Bits of mask select the default for attrs (2) and defStyleAttrs (4).
   public DmfCantellBookTextView(Context context, AttributeSet attrs, int defStyleAttrs, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttrs);
   }

}
