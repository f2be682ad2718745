package com.umeng.pro;

import com.google.ads.mediation.MediationBannerAdapter;

/**
 * This is a deprecated callback. Its only method reports a failed banner load together with the
 * adapter that failed.
 */
@Deprecated
public interface MediationBannerListener {
    /**
     * Called when the adapter has failed to receive an ad.
     *
     * @param mediationBannerAdapter instance of {@link MediationBannerAdapter}.
     * @param errorCode              Error code to denote failure reason.
     */
    public void onFailedToReceiveAd(
            MediationBannerAdapter<?, ?> mediationBannerAdapter, AdRequestError errorCode);
}
