/*
 * Shows a promotional dialog built from the push content held by the base dialog. The layout has
 * an image sized to the content's aspect ratio and either title and description text or, when
 * either text is empty and the Facebook ad SDK is present, a banner ad in a frame. The open type
 * picks one of two action buttons, and all content views share one click listener. A close button
 * has its own listener, and an AutoDismissTask is scheduled after the content's duration. Every
 * call logs a push show event before the base show.
 */
package com.umeng.pro;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.smartcross.app.R;
import com.smartcross.app.model.PushMsgContentSmartCrossList;
import com.smartcross.app.widget.RatioImageView;

import java.lang.ref.WeakReference;

public class SmartAlertDialog extends BaseSmartDialog {
    public View contentView;
    /**
     * Set only when show creates a Facebook banner holder; otherwise it stays null.
     */
    public AdController2 mAdController;

    public SmartAlertDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    public void show() {
        // Without a context or push content no layout is inflated and contentView keeps its
        // earlier value (null on a first show); only the dismiss listener, animation, logging and
        // base show then run.
        if (!(ContextProvider.getContext() == null || this.pushContent == null)) {
            this.contentView = LayoutInflater.from(ContextProvider.getContext()).inflate(R.layout.smart_alert_pupop_window, null);
            float width;
            float height;
            // The image size comes from the content when both sides are positive; otherwise 616 by
            // 452 is used, a ratio of about 1.36.
            if (this.pushContent.getImpression_url_width() > 0 && this.pushContent.getImpression_url_height() > 0) {
                width = (float) this.pushContent.getImpression_url_width();
                height = (float) this.pushContent.getImpression_url_height();
            } else {
                width = 616.0f;
                height = 452.0f;
            }
            RatioImageView ratioImageView = (RatioImageView) this.contentView.findViewById(R.id.alert_background);
            TextView textView = (TextView) this.contentView.findViewById(R.id.ad_title);
            TextView textView2 = (TextView) this.contentView.findViewById(R.id.ad_description);
            FrameLayout frameLayout = (FrameLayout) this.contentView.findViewById(R.id.ad_view_layout);
            View findViewById = this.contentView.findViewById(R.id.download);
            View findViewById2 = this.contentView.findViewById(R.id.jump);
            if (ContextProvider.getContext() != null) {
                Glide.with(ContextProvider.getContext()).load(this.pushContent.getImpression_url()).into(ratioImageView);
            }
            boolean isEmpty = TextUtils.isEmpty(this.pushContent.getTitle());
            boolean isEmpty2 = TextUtils.isEmpty(this.pushContent.getDescription());
            // Text mode needs both title and description; if either is empty, both text views are
            // hidden and an ad may fill the frame instead.
            if (!isEmpty && !isEmpty2) {
                textView.setText(this.pushContent.getTitle());
                textView2.setText(this.pushContent.getDescription());
                frameLayout.setVisibility(8);
            } else {
                boolean hasFacebookSdk = false;
                // Probes for the Facebook ad class by reflection so the ad path runs only when
                // that SDK is on the classpath; if it is absent, only the stack trace is printed.
                try {
                    Class.forName("com.facebook.ads.NativeAd");
                    hasFacebookSdk = true;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                if (hasFacebookSdk) {
                    FacebookBannerAdHolder adHolder = new FacebookBannerAdHolder(this.pushContent.getSmart_cross_id());
                    this.mAdController = adHolder;
                    adHolder.containerRef = new WeakReference<>(frameLayout);
                    int state = adHolder.state;
                    // State 0 starts a first load and stamps loadTime; any state other than 0 or
                    // 2, such as 1 while loading, leaves the holder alone.
                    if (state != 0) {
                        // a loaded ad is shown again for up to 12 hours, after that it is loaded anew
                        if (state == 2) {
                            // 43200000 ms is 12 hours; for example, an ad loaded 13 hours ago
                            // fails this check and is loaded again.
                            if (adHolder.loadTime > System.currentTimeMillis() - 43200000L) {
                                adHolder.showAd();
                            } else {
                                adHolder.state = 1;
                                adHolder.loadAd();
                            }
                        }
                    } else {
                        adHolder.state = 1;
                        adHolder.loadTime = System.currentTimeMillis();
                        adHolder.loadAd();
                    }
                }
                textView.setVisibility(8);
                textView2.setVisibility(8);
            }
            // Open type 1 shows the download button; any other value shows the jump button (0 is
            // VISIBLE, 8 is GONE).
            if (this.pushContent.getOpen_type() == 1) {
                findViewById.setVisibility(0);
                findViewById2.setVisibility(8);
            } else {
                findViewById.setVisibility(8);
                findViewById2.setVisibility(0);
            }
            View.OnClickListener clickListener = new AlertClickListener(this);
            ratioImageView.setOnClickListener(clickListener);
            textView.setOnClickListener(clickListener);
            textView2.setOnClickListener(clickListener);
            findViewById.setOnClickListener(clickListener);
            findViewById2.setOnClickListener(clickListener);
            this.contentView.findViewById(R.id.alert_close).setOnClickListener(new AlertCloseListener(this));
            ratioImageView.setRatio(width / height);
            setContentView(this.contentView);
            // Handler() binds to the calling thread's looper, so show must run on a looper thread
            // such as the main one; the duration is in seconds and is converted to milliseconds.
            new Handler().postDelayed(new AutoDismissTask(this), this.pushContent.getDuration() * 1000);
            setCanceledOnTouchOutside(false);
        }
        // Set on every show, even when no content was built.
        setOnDismissListener(new AlertDismissListener(this));
        View view = this.contentView;
        // A 500 ms fade-in from transparent that slows as it ends; skipped when there is no
        // content view.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(500L);
        animation.setInterpolator(new DecelerateInterpolator());
        if (view != null) {
            view.startAnimation(animation);
        }
        // Event fields are filled only when push content exists; a null title or app name is
        // logged as the text "null" through String.valueOf.
        Bundle bundle = new Bundle();
        PushMsgContentSmartCrossList pushMsgContentSmartCrossList = this.pushContent;
        if (pushMsgContentSmartCrossList != null) {
            bundle.putString("push_id", String.valueOf(pushMsgContentSmartCrossList.getSmart_cross_id()));
            bundle.putString("app", String.valueOf(pushMsgContentSmartCrossList.getTitle()));
            bundle.putString("app_name", String.valueOf(this.pushContent.getApp_name()));
        }
        PushEventTracker.logEvent(ContextProvider.getContext(), "push", "show", "tech", bundle);
        // The base show runs last, after the content view and listeners are in place.
        super.show();
    }
}
