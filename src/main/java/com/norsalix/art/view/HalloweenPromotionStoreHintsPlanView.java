/*
 * Compound view for one hints plan in a Halloween store promotion, built like the Christmas one
 * but choosing between two layouts. Attribute index 4 selects item_halloween_hints_plan_alternate
 * when true and item_halloween_hints_plan otherwise; both must contain iv_icon, tv_title and
 * tv_action, or a null check or cast fails. The title joins the quantity resource, the words
 * resource and " x " plus the quantity text, each part only when present.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HalloweenPromotionStoreHintsPlanView extends ConstraintLayout {

   public final AppCompatImageView icon;
   public final AppCompatTextView title;
   public final AppCompatTextView action;
   /**
    * Fixed at construction; changing it later does not inflate the other layout.
    */
   public boolean alternateLayout;

   public HalloweenPromotionStoreHintsPlanView(Context context, AttributeSet attrs, int defStyleAttrs) {
      super(context, attrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
      TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HalloweenPromotionStoreHintsPlanView);

      try {
         int icon = ta.getResourceId(3, 0);
         int quantityResId = ta.getResourceId(1, 0);
         String quantityText = ta.getString(2);
         // Parts are appended with no separator: with only a words resource reading " Candy" and
         // quantity text "3", the title becomes " Candy x 3".
         int wordsResId = ta.getResourceId(5, 0);
         StringBuilder titleBuilder = new StringBuilder();
         if (quantityResId != 0) {
            titleBuilder.append(context.getString(quantityResId));
         }

         if (wordsResId != 0) {
            titleBuilder.append(context.getString(wordsResId));
         }

         if (quantityText != null) {
            titleBuilder.append(" x ").append(quantityText);
         }

         int action = ta.getResourceId(0, 0);
         this.alternateLayout = ta.getBoolean(4, false);
         // The layout has to be chosen before inflation, because the views bound below come from
         // whichever one is inflated.
         int layoutResId = this.alternateLayout ? R.layout.item_halloween_hints_plan_alternate : R.layout.item_halloween_hints_plan;
         LayoutInflater.from(context).inflate(layoutResId, this, true);

         View view = this.findViewById(R.id.iv_icon);
         Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.iv_icon)");
         this.icon = (AppCompatImageView) view;

         view = this.findViewById(R.id.tv_title);
         Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.tv_title)");
         this.title = (AppCompatTextView) view;

         view = this.findViewById(R.id.tv_action);
         Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.tv_action)");
         this.action = (AppCompatTextView) view;

         this.title.setText(titleBuilder.toString());
         this.setIcon(icon);
         this.setAction(action);
      } finally {
         // Recycled even when inflation or a lookup throws.
         ta.recycle();
      }

   }

   public HalloweenPromotionStoreHintsPlanView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
   }

   public HalloweenPromotionStoreHintsPlanView(Context context) {
      this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
   }

   // Bits of mask select the default for attrs (2) and defStyleAttrs (4).
   public HalloweenPromotionStoreHintsPlanView(Context context, AttributeSet attrs, int defStyleAttrs, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttrs);
   }

   /**
    * 0 means the attribute was absent, so the layout's own image stays.
    */
   private void setIcon(int iconResId) {
      if (iconResId != 0) {
         this.icon.setImageResource(iconResId);
      }
   }

   /**
    * Same rule for the action label: 0 keeps the layout's text.
    */
   private void setAction(int actionResId) {
      if (actionResId != 0) {
         this.action.setText(actionResId);
      }
   }
}
