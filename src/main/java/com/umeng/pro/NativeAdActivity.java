/*
 * Shows the native ad that AdManager returns for this activity's ad id. The activity moves on
 * through proceed when the ad or its view is missing, or when the skip view is clicked. The ad is
 * kept in nativeAd so that finish can destroy it by its concrete type and drop the reference, and
 * finish always sets a result before closing.
 */
package com.umeng.pro;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.monti.lib.ad.R$id;
import com.monti.lib.ad.R$layout;
import com.norsalix.art.ad.FullScreenAdActivity;

public abstract class NativeAdActivity extends BaseAdActivity {
    public Object nativeAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This flag decides whether the brand view is shown, and it only matters once an ad view
        // has been added.
        boolean booleanExtra = getIntent().getBooleanExtra("extra_show_brand", false);
        setContentView(R$layout.mad_activity_admob_brand_interstitial_acitivity);
        this.nativeAd = AdManager.getInstance().getNativeAd(((FullScreenAdActivity) this).adId, false);
        super.initViews();
        FrameLayout frameLayout = findViewById(R$id.ad_container);
        View adView = AdManager.getInstance().createAdView(this, this.nativeAd);
        boolean added = adView != null;
        if (added) {
            frameLayout.addView(adView);
        }
        // With no ad view or no ad, the activity calls proceed at once and leaves the brand and
        // skip views untouched.
        if (!added || this.nativeAd == null) {
            proceed(getIntent());
            return;
        }
        findViewById(R$id.brand).setVisibility(booleanExtra ? View.VISIBLE : View.GONE);
        findViewById(R$id.nativeAdSkip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NativeAdActivity.this.proceed(NativeAdActivity.this.getIntent());
            }
        });
    }

    @Override
    public void finish() {
        if (this.nativeAd != null) {
            if (this.nativeAd instanceof UnifiedNativeAd) {
                ((UnifiedNativeAd) this.nativeAd).destroy();
            } else if (this.nativeAd instanceof NativeAppInstallAd) {
                ((NativeAppInstallAd) this.nativeAd).destroy();
            } else if (this.nativeAd instanceof NativeContentAd) {
                ((NativeContentAd) this.nativeAd).destroy();
            } else  if (this.nativeAd instanceof UnifiedNativeAd) {
                ((UnifiedNativeAd) this.nativeAd).destroy();
            }

            // Clearing the field makes a repeated finish skip the destroy calls.
            this.nativeAd = null;
        }
        // A result code of -1 is Activity.RESULT_OK, sent with no data Intent.
        setResult(-1, null);
        super.finish();
    }
}
