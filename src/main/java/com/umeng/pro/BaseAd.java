/*
 * Base ad with a late-set id; showIfReady calls show only when isReady holds and returns whether
 * it did.
 */
package com.umeng.pro;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAd implements PlacementAd {
    public String adId;

    public final String getAdId() {
        String str = this.adId;
        if (str != null) {
            return str;
        }
        // Throws if adId was never assigned, rather than returning null.
        Intrinsics.throwUninitializedPropertyAccessException("adId");
        throw null;
    }

    @Override // com.umeng.pro.PlacementAd
    public boolean showIfReady(AdManager.AdCallback adCallback) {
        if (!isReady()) {
            return false;
        }
        show(adCallback);
        return true;
    }
}
