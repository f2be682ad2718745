/*
 * Product offer parsed from JSON, where the id is read with an empty-string default and the
 * nullable price with a null default.
 */
package com.umeng.pro;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class ProductOffer {
    public final String productId;
    @Nullable
    public final String price;

    public ProductOffer(JSONObject jSONObject, AdServiceContext adServiceContext) {
        this.productId = FloatValueParser.parseString(jSONObject, "id", "", adServiceContext);
        this.price = FloatValueParser.parseString(jSONObject, "price", (String) null, adServiceContext);
    }
}
