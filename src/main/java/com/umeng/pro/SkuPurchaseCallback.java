package com.umeng.pro;

public final class SkuPurchaseCallback implements IABRepository.PurchaseCallback {
    public final String skuId;

    @Override
    public void onSuccess(String sku) {
        pm4.d(sku, "sku");
        String skuId = this.skuId;
        // Logs an event only when a SKU id was given; a null skuId logs nothing.
        if (skuId != null) {
            // static call made through a typed null receiver
            AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, skuId, null, 2);
        }

    }

    /**
     * A failed purchase records no event.
     */
    @Override
    public void onFailed(String sku, String msg) {
        pm4.d(sku, "sku");
        pm4.d(msg, "msg");
    }

    public SkuPurchaseCallback(String skuId) {
        this.skuId = skuId;
    }
}
