/*
 * Full-screen, title-less dialog that shows an image loaded from a URL and closes when tapped
 * anywhere. The URL is given to the constructor and kept in a field. onCreate puts the hosting
 * activity's window into full screen, and onCreateView inflates the layout and strips the dialog's
 * title and background. onViewCreated wires dismissal, loads the image with Glide and logs an
 * analytics event.
 */
package com.umeng.pro;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norsalix.art.R;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import kotlin.jvm.internal.Intrinsics;

public final class GiftDialogFragment extends BaseDialogFragment {

    public static final GiftDialogFragment EMPTY = null;

    public AppCompatImageView giftImageView;

    public String imageUrl;

    static {
        Intrinsics.checkExpressionValueIsNotNull(GiftDialogFragment.class.getSimpleName(), "GiftDialogFragment::class.java.simpleName");
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window;
        Activity activity = getActivity();
        if (!(activity == null || (window = activity.getWindow()) == null)) {
            // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN. The flag goes on the hosting
            // activity's window, not on the dialog's own window.
            window.setFlags(1024, 1024);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window2;
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.dialog_bonus_tasks, viewGroup, false);
        Dialog dialog = getDialog();
        if (!(dialog == null || (window2 = dialog.getWindow()) == null)) {
            // requestFeature must come before the dialog's content is set. The view returned from
            // here is attached afterwards, so the no-title request still takes effect. The
            // transparent background lets the inflated layout show without the default dialog
            // frame.
            window2.requestFeature(Window.FEATURE_NO_TITLE);
            window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        // Without an activity, the view gets no click handler and no image, and no event is
        // logged.
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity ?: return");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Allows dismissal even after the state has been saved, where a plain dismiss
                    // would throw.
                    GiftDialogFragment.this.dismissAllowingStateLoss();
                }
            });
            View findViewById = view.findViewById(R.id.iv_open_gift);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById<AppCom…eView>(R.id.iv_open_gift)");
            this.giftImageView = (AppCompatImageView) findViewById;
            if (this.imageUrl != null) {
                // skipMemoryCache(true) keeps Glide from reading or storing this image in its
                // memory cache. A null URL, as the no-arg constructor leaves it, skips loading
                // entirely.
                RequestBuilder skipMemoryCache = (RequestBuilder) Glide.with(activity).load(this.imageUrl).skipMemoryCache(true);
                AppCompatImageView appCompatImageView = this.giftImageView;
                if (appCompatImageView != null) {
                    skipMemoryCache.into(appCompatImageView);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imageView");
                    throw null;
                }
            }
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "Facebook_BonusWindow_onCreate", null, 2);
        }
    }

    public GiftDialogFragment() {
    }

    public GiftDialogFragment(String url) {
        this();
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.imageUrl = url;
    }

    @Override
    public void clearViewCache() {
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }
}
