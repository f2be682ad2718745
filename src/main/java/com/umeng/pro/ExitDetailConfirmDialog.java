/*
 * A full-screen dialog fragment that asks whether to exit, with a subtitle built from the
 * "percentage" argument and rendered as HTML. onCreate flags the activity fullscreen, and
 * onCreateView inflates the layout and strips the window's title and background. onViewCreated
 * binds the close, exit and cancel views to ExitClickListener kinds 0, 1 and 2. Only exit calls
 * the public listener's onExit before dismissing. There is no factory here, so the caller supplies
 * the arguments bundle.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import kotlin.jvm.internal.Intrinsics;

public final class ExitDetailConfirmDialog extends BaseDialogFragment {
   public AppCompatImageView closeButton;
   public AppCompatTextView subtitleText;
   public AppCompatTextView exitButton;
   public AppCompatTextView cancelButton;
   public ExitDetailConfirmDialog.ExitListener listener;
   public static final ExitDetailConfirmDialog Companion = null;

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
      View view = inflater.inflate(R.layout.dialog_exit_detail_confirm, container, false);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // requestFeature takes effect only before the dialog's content is set, which is why it
            // runs during view creation. The transparent background lets the layout draw its own
            // shape.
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
      Activity activity = this.getActivity();
      // With no activity, nothing is bound: the views get no text and no click handlers.
      if (activity != null) {
         Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
         View found = view.findViewById(R.id.iv_close);
         Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.iv_close)");
         this.closeButton = (AppCompatImageView)found;
         this.closeButton.setOnClickListener(new ExitClickListener(0, this));
         found = view.findViewById(R.id.tv_subtitle_1);
         Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_subtitle_1)");
         this.subtitleText = (AppCompatTextView)found;
         Bundle arguments = this.getArguments();
         String percentage;
         // Missing arguments and a missing key both fall back to an empty string, which leaves the
         // subtitle's placeholder blank.
         if (arguments == null || (percentage = arguments.getString("percentage")) == null) {
            percentage = "";
         }

         Intrinsics.checkNotNullExpressionValue(percentage, "arguments?.getString(EXTRA_PERCENTAGE) ?: \"\"");
         // The percentage is formatted into the string resource's placeholder first, and the
         // result is then parsed as HTML with flags 0, the legacy mode. For example, "30%" is
         // inserted and any markup in the resource is rendered.
         Spanned subtitle = HtmlCompat.fromHtml(activity.getResources().getString(R.string.exit_detail_subtitle, percentage), 0);
         Intrinsics.checkNotNullExpressionValue(subtitle, "HtmlCompat.fromHtml(pare\u2026at.FROM_HTML_MODE_LEGACY)");
         TextView subtitleView = this.subtitleText;
         if (subtitleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
            throw null;
         }

         subtitleView.setText(subtitle);
         found = view.findViewById(R.id.tv_exit);
         Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_exit)");
         this.exitButton = (AppCompatTextView)found;
         // The exit view is the only one whose click reaches the listener.
         this.exitButton.setOnClickListener(new ExitClickListener(1, this));
         found = view.findViewById(R.id.tv_cancel);
         Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_cancel)");
         this.cancelButton = (AppCompatTextView)found;
         this.cancelButton.setOnClickListener(new ExitClickListener(2, this));
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   static {
      Intrinsics.checkNotNullExpressionValue(ExitDetailConfirmDialog.class.getSimpleName(), "ExitDetailConfirmDialogF\u2026nt::class.java.simpleName");
   }

   /**
    * Called once per exit click, just before the dialog dismisses itself.
    */
   public interface ExitListener {
      void onExit();
   }
}
