package com.umeng.pro;

import com.android.billingclient.api.SkuDetails;

/**
 * A store product with its localised price. skuDetails is the Play Billing product that a Google
 * Play purchase is launched with; the Huawei store leaves it null.
 */
public final class ProductDetail {
    public final String productId;
    /** "inapp" or "subs". */
    public final String type;
    public final String price;
    public final String currency;
    public final String originalPrice;
    public final Long priceMicros;
    public final String subPeriod;
    public final SkuDetails skuDetails;

    /** mask: the Kotlin default-argument mask of the callers; it holds no value of its own. */
    public ProductDetail(String productId, String type, String price, String currency, String originalPrice,
                         long priceMicros, String subPeriod, SkuDetails skuDetails, int mask) {
        this.productId = productId;
        this.type = type;
        this.price = price;
        this.currency = currency;
        this.originalPrice = originalPrice;
        this.priceMicros = priceMicros;
        this.subPeriod = subPeriod;
        this.skuDetails = skuDetails;
    }

    /** The localised price as the store formats it. */
    public String getFormattedPrice() {
        return price;
    }

    /** The price in millionths of the currency unit. */
    public long getPriceAmountMicros() {
        return priceMicros;
    }
}
