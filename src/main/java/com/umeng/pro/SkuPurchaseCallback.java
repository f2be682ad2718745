/*
 * Purchase callback that logs an analytics event named by the stored skuId on success and does
 * nothing beyond parameter checks on failure.
 */
package com.umeng.pro;

import kotlin.jvm.internal.Intrinsics;

public final class SkuPurchaseCallback implements IABRepository.PurchaseCallback {
    public final String skuId;

    @Override
    public void onSuccess(String sku) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        String skuId = this.skuId;
        // The event is named by the constructor's skuId, not the sku argument; a null skuId logs
        // nothing.
        if (skuId != null) {
            // static call made through a typed null receiver
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, skuId, null, 2);
        }

    }

    @Override
    public void onFailed(String sku, String msg) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public SkuPurchaseCallback(String skuId) {
        this.skuId = skuId;
    }
}
