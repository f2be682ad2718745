/*
 * A non-cancelable, full-screen dialog fragment that shows a diamond price and asks the user to
 * confirm. newInstance stores the price under "extra_price". onCreateView inflates the layout and
 * makes the dialog window untitled and transparent. onViewCreated binds the views, shows the price
 * and attaches ConfirmClickListener: kind 0 to the confirm layout and kind 1 to the close image.
 * The public listener field is read only when confirm is clicked, so a caller can set it any time
 * before that click.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import kotlin.jvm.internal.Intrinsics;

public final class DiamondPurchaseConfirmDialog extends BaseDialogFragment {
   public ConstraintLayout confirmLayout;
   public AppCompatTextView priceText;
   public AppCompatImageView closeButton;
   public DiamondPurchaseConfirmDialog.ConfirmListener listener;
   public static final DiamondPurchaseConfirmDialog Companion = null;

   @Override
   public void onDismiss() {
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Activity activity = this.getActivity();
      if (activity != null) {
         Window window = activity.getWindow();
         if (window != null) {
            // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.setFlags(1024, 1024);
         }
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The view is not attached here; the fragment adds it to its container itself.
      View view = inflater.inflate(R.layout.dialog_diamond_purchase_confirm, container, false);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // requestFeature takes effect only before the dialog's content is set, which is why it
            // runs while the view is created. The transparent background lets the layout draw its
            // own shape.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         }
      }

      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      View found = view.findViewById(R.id.cl_diamond_confirm);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.cl_diamond_confirm)");
      this.confirmLayout = (ConstraintLayout)found;
      // A click anywhere on the confirm layout triggers the confirm action.
      this.confirmLayout.setOnClickListener(new ConfirmClickListener(0, this));
      found = view.findViewById(R.id.iv_diamond_confirm_text);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.iv_diamond_confirm_text)");
      this.priceText = (AppCompatTextView)found;

      // With arguments, the stored int is shown, or 0 if the key is missing; for example, 120
      // shows as "120". Without arguments, price stays null and String.valueOf shows "null".
      Bundle arguments = this.getArguments();
      Object price;
      if (arguments != null) {
         price = arguments.getInt("extra_price", 0);
      } else {
         price = null;
      }

      this.priceText.setText(String.valueOf(price));
      found = view.findViewById(R.id.iv_close);
      Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.iv_close)");
      this.closeButton = (AppCompatImageView)found;
      // The close image only dismisses and never calls the listener.
      this.closeButton.setOnClickListener(new ConfirmClickListener(1, this));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   public static final DiamondPurchaseConfirmDialog newInstance(int price) {
      // Not cancelable, so back presses and outside taps do not close it, and only the two bound
      // views dismiss it.
      DiamondPurchaseConfirmDialog dialog = new DiamondPurchaseConfirmDialog();
      dialog.setCancelable(false);
      Bundle arguments = new Bundle();
      arguments.putInt("extra_price", price);
      dialog.setArguments(arguments);
      return dialog;
   }

   static {
      Intrinsics.checkNotNullExpressionValue(DiamondPurchaseConfirmDialog.class.getSimpleName(), "DiamondPurchaseConfirmDi\u2026nt::class.java.simpleName");
   }

   /**
    * Called once per confirm click, just before the dialog dismisses itself.
    */
   public interface ConfirmListener {
      void onConfirm();
   }
}
