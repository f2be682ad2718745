/*
 * Dialog fragment showing a first-start painting guide: the static check decides whether to show
 * it, onCreateView strips the dialog's title and background, and onViewCreated binds the views,
 * loads a preview image, logs analytics and marks the guide as shown. Both buttons report to the
 * optional callback and then dismiss with state loss allowed.
 */
package com.umeng.pro;

import com.norsalix.art.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.util.Util;
import com.norsalix.art.PaintingApplication;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import com.bumptech.glide.util.Preconditions;

public final class StartPaintGuideDialogFragment extends BaseDialogFragment {
  public static final StartPaintGuideDialogFragment companion = null;

  /**
   * Returns true only when the device is not flagged low-memory, the prefStartPaintGuideShown
   * lookup gives false and GuideConfig.disabled is false.
   */
  public static final boolean shouldShowGuide(Context context) {
    if (PaintingApplication.isLowMemoryDevice
        || MiscPrefs.INSTANCE.getBoolean2(context, "prefStartPaintGuideShown", true)
        || GuideConfig.disabled) {
      return false;
    }
    return true;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    Activity activity = getActivity();
    if (activity != null) {
      Window window = activity.getWindow();
      if (window != null) {
        // Value and mask are both 1024, so this turns that single window flag bit on and leaves
        // all others unchanged.
        window.setFlags(1024, 1024);
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  public AppCompatImageView cancelButton;
  public AppCompatImageView previewImage;
  public AppCompatTextView startButton;
  public AppCompatTextView descriptionView;

  @Override
  public void onDismiss() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_start_paint_guide, viewGroup, false);
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // requestFeature must run before the window's content is added, so it happens here, while
        // the view is still being created.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
    }
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    FragmentActivity activity = getActivity();
    // All binding is skipped when the fragment is not attached to an activity.
    if (activity != null) {
      View view1 = view.findViewById(R.id.iv_cancel);
      {
        // The layout must supply these ids with these view types, or the casts throw
        // ClassCastException.
        cancelButton = (AppCompatImageView) view1;
        cancelButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View v) {
            Callback2 cb = callback;
            if (cb != null) {
              cb.onCancel();
            }
            // The callback runs first; dismissAllowingStateLoss lets the dismissal proceed even
            // after the activity has saved its state.
            StartPaintGuideDialogFragment.this.dismissAllowingStateLoss();
          }
        });
      }

      View view2 = view.findViewById(R.id.iv_preview);
      {
        previewImage = (AppCompatImageView) view2;
      }

      View view3 = view.findViewById(R.id.tv_description);
      {
        descriptionView = (AppCompatTextView) view3;
      }

      Typeface typeface = FontLoader.getTypeface(activity, "dmf-cantell-book.ttf");
      TextView descriptionText = descriptionView;
      descriptionText.setTypeface(typeface);

      View view4 = view.findViewById(R.id.tv_start);
      {
        startButton = (AppCompatTextView) view4;
      }

      ((AppCompatTextView) startButton).setTypeface(typeface);
      TextView startText = startButton;
      startText.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          Callback2 cb = callback;
          if (cb != null) {
            // The image id passed here is the same string embedded in the preview asset path
            // loaded below.
            cb.onStart("W-LXjsHvUT");
          }
          StartPaintGuideDialogFragment.this.dismissAllowingStateLoss();
          AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "FirstRecommend_StartButton_onClick", null, 2);
        }
      });

      // resolve the RequestManager bound to this fragment
      RequestManagerRetriever retriever = Glide.get(getContext()).getRequestManagerRetriever();
      Preconditions.checkNotNull(getContext(),
          "You cannot start a load on a fragment before it is attached or after it is destroyed");
      RequestManager mgr;
      // Off the main thread the request is tied to the application context; on it, to this
      // fragment, so the load follows the fragment's lifecycle.
      if (Util.isOnBackgroundThread()) {
        mgr = retriever.get(getContext().getApplicationContext());
      } else {
        FragmentManager childFragmentManager = getChildFragmentManager();
        mgr = retriever.get(this);
      }
      RequestBuilder<Drawable> thumb = mgr.load(
          Uri.parse("file:///android_asset/finished_W-LXjsHvUT.jpg"));
      AppCompatImageView preview = previewImage;
      thumb.into(preview);

      AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "FirstRecommend_Window_onCreate", null, 2);
      // Marked as shown as soon as the views are bound, whether or not either button is pressed.
      MiscPrefs.INSTANCE.putBoolean2(activity, "prefStartPaintGuideShown", true);

      CloudSaveManager cloudSaveManager = CloudSaveManager.instance;
      // The shared-preference sync is requested only after the flag above has been written.
      cloudSaveManager.syncType(activity, "type_shared_preference");
    }
  }

  /**
   * Optional listener set by the host before showing; every use checks it for null.
   */
  public Callback2 callback;

  public interface Callback2 {
    void onStart(String imgId);

    void onCancel();
  }
}
