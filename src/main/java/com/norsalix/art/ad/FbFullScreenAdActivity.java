/*
 * A native ad screen for a second ad type that takes its ad unit id from the launch intent. When
 * it is destroyed it asks the ad manager to load another ad of that type for the same id, so one
 * is ready for the next launch. createIntent and onCreate share the "extra_ad_id" key.
 */
package com.norsalix.art.ad;

import android.content.Context;
import android.content.Intent;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.R;
import com.umeng.pro.FbNativeAdActivity;
import com.umeng.pro.ContextProvider;
import com.umeng.pro.AdManager;
import com.umeng.pro.AppContextHolder;

import java.lang.ref.WeakReference;

/**
 * Mirrors FullScreenAdActivity but extends FbNativeAdActivity, and on destroy always calls manager.a, with no
 * shouldShowAd check.
 */
public class FbFullScreenAdActivity extends FbNativeAdActivity {
    public java.lang.String adId;

    @org.jetbrains.annotations.NotNull()
    public static android.content.Intent createIntent(@org.jetbrains.annotations.NotNull()
    android.app.Activity context, @org.jetbrains.annotations.NotNull()
    java.lang.String adId) {
        Intent intent = new Intent(context, FbFullScreenAdActivity.class);
        // This key must match the one read in onCreate, or adId ends up null.
        intent.putExtra("extra_ad_id", adId);
        return intent;
    }

    @java.lang.Override()
    public int a() {
        // Supplies the launcher icon resource to the parent activity.
        return R.mipmap.ic_launcher;
    }

    @java.lang.Override()
    public java.lang.String b() {
        return getString(R.string.app_name);
    }

    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // The id is read before super.onCreate so the field is already set while the parent's
        // onCreate runs.
        adId = getIntent().getStringExtra("extra_ad_id");
        super.onCreate(savedInstanceState);
    }

    @java.lang.Override()
    public void onDestroy() {
        // The parent's teardown runs first, so the reload below happens after this screen is torn
        // down.
        super.onDestroy();
        AdManager manager = AdManager.getInstance();
        WeakReference<Context> contextRef = AppContextHolder.contextRef;
        Context context;
        // Context fallback order is AppContextHolder.contextRef, then ContextProvider.getContext(), then PaintingApplication.instance.
        if (contextRef == null || (context = contextRef.get()) == null) {
            context = ContextProvider.getContext();
        }
        // When the weak reference is cleared and the provider has no context, the application
        // instance is the last source.
        if (context == null) {
            context = PaintingApplication.instance;
            if (context == null) {
                // If every source is null this exception leaves onDestroy, after super.onDestroy
                // has already run.
                throw new NullPointerException();
            }
        }
        // adId is passed as is, even if the intent carried no id.
        manager.loadFbNativeAd(context, adId, false);
    }

    public FbFullScreenAdActivity() {
        super();
    }
}
