package com.umeng.pro;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.monti.lib.ad.R$id;
import com.monti.lib.ad.R$layout;
import com.norsalix.art.ad.FbFullScreenAdActivity;

/**
 * The full-screen screen of a Facebook native ad, as NativeAdActivity is for AdMob: it shows the
 * loaded ad of the screen's ad id, or closes at once when there is none.
 */
public abstract class FbNativeAdActivity extends BaseAdActivity {
    public Object nativeAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        boolean showBrand = getIntent().getBooleanExtra("extra_show_brand", false);
        setContentView(R$layout.mad_activity_admob_brand_interstitial_acitivity);
        nativeAd = AdManager.getInstance().getNativeAd(((FbFullScreenAdActivity) this).adId, false);
        initViews();
        View adView = AdManager.getInstance().createAdView(this, nativeAd);
        if (adView == null) {
            proceed(getIntent());
            return;
        }
        ((FrameLayout) findViewById(R$id.ad_container)).addView(adView);
        findViewById(R$id.brand).setVisibility(showBrand ? View.VISIBLE : View.GONE);
        findViewById(R$id.nativeAdSkip).setOnClickListener(view -> proceed(getIntent()));
    }

    @Override
    public void finish() {
        if (nativeAd instanceof com.facebook.ads.NativeAd) {
            ((com.facebook.ads.NativeAd) nativeAd).destroy();
        }
        nativeAd = null;
        setResult(RESULT_OK, null);
        super.finish();
    }
}
