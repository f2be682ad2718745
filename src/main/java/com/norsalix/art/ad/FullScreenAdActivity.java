/*
 * A native ad screen whose ad unit id comes from the launch intent. On destruction it asks the ad
 * manager to preload another native ad for the same id, but only while shouldShowAd returns true.
 * Subclasses override shouldShowAd to turn that reload off.
 */
package com.norsalix.art.ad;

import android.content.Context;
import android.content.Intent;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.R;
import com.umeng.pro.ContextProvider;
import com.umeng.pro.AdManager;
import com.umeng.pro.NativeAdActivity;
import com.umeng.pro.AppContextHolder;

import java.lang.ref.WeakReference;

public class FullScreenAdActivity extends NativeAdActivity {
    public java.lang.String adId;

    @org.jetbrains.annotations.NotNull()
    public static android.content.Intent createIntent(@org.jetbrains.annotations.NotNull()
    android.app.Activity context, @org.jetbrains.annotations.NotNull()
    java.lang.String adId) {
        Intent intent = new Intent(context, FullScreenAdActivity.class);
        // onCreate reads this extra under the same key.
        intent.putExtra("extra_ad_id", adId);
        return intent;
    }

    @java.lang.Override()
    public int a() {
        return R.mipmap.ic_launcher;
    }

    @java.lang.Override()
    public java.lang.String b() {
        return getString(R.string.app_name);
    }

    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // Set before super.onCreate so the id is available while the parent's setup runs.
        adId = getIntent().getStringExtra("extra_ad_id");
        super.onCreate(savedInstanceState);
    }

    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        // AutoCloseFullScreenAdActivity returns false here, so closing that screen loads no
        // replacement.
        if (shouldShowAd()) {
            AdManager manager = AdManager.getInstance();
            WeakReference<Context> contextRef = AppContextHolder.contextRef;
            Context context;
            // The weak reference may be missing or cleared, in which case the provider's context
            // is tried next.
            if (contextRef == null || (context = contextRef.get()) == null) {
                context = ContextProvider.getContext();
            }
            if (context == null) {
                context = PaintingApplication.instance;
                if (context == null) {
                    // With no context from any source, destruction fails here instead of calling
                    // the manager.
                    throw new NullPointerException();
                }
            }
            manager.loadNativeAd(context, adId, false);
        }
    }

    /**
     * Default hook that enables reloading on destroy; subclasses return false to skip it.
     */
    public boolean shouldShowAd() {
        return true;
    }

    public FullScreenAdActivity() {
        super();
    }
}
