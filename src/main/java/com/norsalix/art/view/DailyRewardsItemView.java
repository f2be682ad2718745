/*
 * Compound view for one daily reward row: it inflates item_daily_rewards and binds an icon, an
 * optional icon background with padding, a description and an "x" coin label from XML attributes,
 * hiding the progress bar and its text until updateProgress is called. Icons come either from a
 * drawable resource, first passed through ThemeConfig.INSTANCE.resolve, or from a url decoded by
 * BitmapLoader at the icon's current width. rewardAmount holds the last coin amount shown but can
 * also be set on its own.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.R;
import com.umeng.pro.BitmapLoader;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.umeng.pro.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import com.umeng.pro.ThemeConfig;

import java.lang.ref.WeakReference;

public final class DailyRewardsItemView extends ConstraintLayout {

   public final AppCompatImageView icon;
   public final AppCompatTextView description;
   public final AppCompatTextView coinsText;
   public final AppCompatTextView progressText;
   public final ProgressBar progressBar;
   /**
    * Pixels, converted once from the dp integer in attribute 4, and applied only together with an
    * icon background.
    */
   public int iconPadding;
   public int rewardAmount;
   /**
    * Held weakly so the bitmap can be collected; a later failed decode falls back to it only while
    * it is still alive.
    */
   public WeakReference<Bitmap> iconBitmap;

   public DailyRewardsItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
      TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DailyRewardsItemView);

      try {
         // Resource attributes default to -1, which the setters treat as absent; the coin amount
         // defaults to 0 and is always shown.
         int icon = ta.getResourceId(2, -1);
         int iconBackground = ta.getResourceId(3, -1);
         this.iconPadding = ta.getInteger(4, 0);
         this.iconPadding = DensityUtils.dpToPx(this.getContext(), this.iconPadding);
         int description = ta.getResourceId(1, -1);
         int coinsAmount = ta.getInteger(0, 0);
         LayoutInflater.from(context).inflate(R.layout.item_daily_rewards, this, true);
         View view = this.findViewById(R.id.iv_icon);
         Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.iv_icon)");
         this.icon = (AppCompatImageView) view;
         view = this.findViewById(R.id.tv_description);
         Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.tv_description)");
         this.description = (AppCompatTextView) view;
         view = this.findViewById(R.id.tv_coins_amount);
         Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.tv_coins_amount)");
         this.coinsText = (AppCompatTextView) view;
         view = this.findViewById(R.id.tv_progress);
         Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.tv_progress)");
         this.progressText = (AppCompatTextView) view;
         view = this.findViewById(R.id.progress);
         Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.progress)");
         this.progressBar = (ProgressBar) view;
         // Both progress views start hidden; only updateProgress makes them visible.
         this.progressBar.setVisibility(GONE);
         this.progressText.setVisibility(GONE);
         this.setIcon(icon);
         this.setIconForeground(iconBackground);
         this.setDescriptionText(description);
         this.setCoinsAmount(coinsAmount);
      } finally {
         ta.recycle();
      }

   }

   // Bit 2 of mask selects the default for attrs.
   public DailyRewardsItemView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs);
   }

   public DailyRewardsItemView(Context context) {
      this(context, (AttributeSet) null, 2, (DefaultConstructorMarker) null);
   }

   /**
    * The value is shown as a plain number: 25 gives the text "x25" and is also stored as
    * rewardAmount.
    */
   public final void setCoinsAmount(@StringRes int resource) {
      this.rewardAmount = resource;
      StringBuilder builder = new StringBuilder();
      builder.append("x").append(resource);
      this.coinsText.setText(builder.toString());
   }

   /**
    * Always shows the bar. The bar value is capped at needTimes, while the text
    * shows finishTimes as given, e.g. 70 and 100 show a bar at 70 of 100 with "70/100".
    */
   public final void updateProgress(int finishTimes, int needTimes, boolean isVisible) {
      this.progressBar.setVisibility(VISIBLE);
      this.progressBar.setMax(needTimes);
      this.progressBar.setProgress(finishTimes <= needTimes ? finishTimes : needTimes);
      if (isVisible) {
         this.progressText.setVisibility(VISIBLE);
         StringBuilder builder = new StringBuilder();
         builder.append(finishTimes).append("/").append(needTimes);
         this.progressText.setText(builder.toString());
      } else {
         this.progressText.setVisibility(GONE);
      }

   }

   public final void setDescriptionText(@StringRes int resource) {
      if (resource != -1) {
         this.description.setText(resource);
      }
   }

   /**
    * A -1 id leaves the layout's icon; any other id is replaced by the id
    * ThemeConfig.INSTANCE.resolve returns before it is set.
    */
   public final void setIcon(@DrawableRes int resource) {
      if (resource != -1) {
         resource = ThemeConfig.INSTANCE.resolve(resource);
         this.icon.setImageResource(resource);
      }
   }

   public final void setIcon(String url) {
      // Posting runs the decode on the UI thread after the current message, typically once layout
      // has given the icon the width the decode uses.
      this.icon.post(new Runnable() {
         public final void run() {
            // A null url leaves the icon unchanged.
            if (url != null) {
               Bitmap temp = BitmapLoader.decodeFinishedBitmap(icon.getWidth(), url);
               if (temp != null) {
                  iconBitmap = new WeakReference<>(temp);
               }

               // If decoding fails, the earlier bitmap is shown; once it has been collected, get()
               // returns null and the icon is cleared.
               if (iconBitmap != null) {
                  icon.setImageBitmap((Bitmap) iconBitmap.get());
               } else {
                  icon.setImageBitmap((Bitmap) null);
               }
            }

         }
      });
   }

   public final int getRewardAmount() {
      return this.rewardAmount;
   }

   public final void setRewardAmount(int rewardAmount) {
      this.rewardAmount = rewardAmount;
   }

   /**
    * Null text fails the parameter check before anything is set.
    */
   public final void setDescriptionText(Spanned str) {
      Intrinsics.checkParameterIsNotNull(str, "text");
      this.description.setText(str);
   }

   /**
    * Sets the drawable as the icon view's background and pads the image inside it by iconPadding
    * on every side.
    */
   public final void setIconForeground(@DrawableRes int drawable) {
      if (drawable != -1) {
         this.icon.setBackground(this.getResources().getDrawable(drawable));
         this.icon.setPadding(this.iconPadding, this.iconPadding, this.iconPadding, this.iconPadding);
      }
   }
}
