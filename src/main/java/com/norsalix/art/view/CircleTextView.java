/*
 * Text view whose background colour is drawn as an oval: setBackgroundColor is replaced so that a
 * colour becomes a ShapeDrawable with an OvalShape filled in that colour. The oval stretches to
 * the view's bounds, so it is a circle only when width and height match.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CircleTextView extends AppCompatTextView {

   public CircleTextView(Context context, AttributeSet attrs, int defStyleAttrs) {
      super(context, attrs);
      Intrinsics.checkParameterIsNotNull(context, "context");

   }

   public CircleTextView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
   }

   public CircleTextView(Context context) {
      this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
   }

   // Bits of mask select the default for attrs (2) and defStyleAttrs (4).
   public CircleTextView(Context context, AttributeSet attrs, int defStyleAttrs, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttrs);
   }

   public void setBackgroundColor(int color) {
      // A fresh drawable is built on each call, replacing any earlier background rather than
      // recolouring it.
      ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
      Paint paint = drawable.getPaint();
      Intrinsics.checkExpressionValueIsNotNull(paint, "paint");
      paint.setColor(color);
      super.setBackground(drawable);
   }
}
