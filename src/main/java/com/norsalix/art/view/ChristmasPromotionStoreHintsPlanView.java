/*
 * Compound view for one hints plan in a Christmas store promotion: it inflates
 * item_christmas_hints_plan into itself and fills an icon, a title and an action label from XML
 * attributes. The title joins the quantity string resource, the words string resource and, if
 * given, " x " plus the raw quantity text. Attribute values of 0 leave the layout's own icon or
 * action text in place.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChristmasPromotionStoreHintsPlanView extends ConstraintLayout {
   public final AppCompatImageView icon;
   public final AppCompatTextView title;
   public final AppCompatTextView action;
   /**
    * Read from attribute index 4, default false; it does not change which layout is inflated.
    */
   public boolean compact;

   public ChristmasPromotionStoreHintsPlanView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Indexes 0 to 5 are read here as action, quantity resource, quantity text, icon, compact
      // flag and words.
      TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChristmasPromotionStoreHintsPlanView);
      try {
         int icon = ta.getResourceId(3, 0);
         int quantityResId = ta.getResourceId(1, 0);
         String quantityText = ta.getString(2);
         int wordsResId = ta.getResourceId(5, 0);
         // Parts are appended with no separator, so quantity "10", words " Hints" and quantity
         // text "2" give "10 Hints x 2"; with only the quantity text set the title is " x 2".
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
         this.compact = ta.getBoolean(4, false);
         // Inflation must come before the findViewById calls, and attaching to this view adds the
         // inflated layout as its content.
         LayoutInflater.from(context).inflate(R.layout.item_christmas_hints_plan, this, true);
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
         ta.recycle();
      }

   }

   public ChristmasPromotionStoreHintsPlanView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
   }

   public ChristmasPromotionStoreHintsPlanView(Context context) {
      this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
   }

   // Bits of mask select the default for attrs (2) and defStyleAttr (4).
   public ChristmasPromotionStoreHintsPlanView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * A resource id of 0 means the attribute was absent, so the icon keeps whatever the layout set.
    */
   private final void setIcon(@DrawableRes int iconResId) {
      if (iconResId != 0) {
         this.icon.setImageResource(iconResId);
      }

   }

   /**
    * Same rule as for the icon: 0 keeps the layout's own action text.
    */
   private final void setAction(@StringRes int actionResId) {
      if (actionResId != 0) {
         this.action.setText(actionResId);
      }

   }
}
