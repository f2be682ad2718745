/*
 * Returns the fallback ad when the argument is the very same object as the primary ad, and
 * otherwise returns the argument unchanged; for example, apply(primaryAd) yields fallbackAd.
 */
package com.umeng.pro;

import com.smaato.sdk.core.util.fi.NullableFunction;
import com.smaato.sdk.video.vast.model.Ad;

public final class AdFallbackFunction implements NullableFunction {
    private final Ad fallbackAd;
    private final Ad primaryAd;

    public AdFallbackFunction(Ad primaryAd, Ad fallbackAd) {
        this.primaryAd = primaryAd;
        this.fallbackAd = fallbackAd;
    }

    @Override
    public final Object apply(Object obj) {
        Ad ad = this.primaryAd;
        return (Ad) obj != ad ? (Ad) obj : this.fallbackAd;
    }
}
