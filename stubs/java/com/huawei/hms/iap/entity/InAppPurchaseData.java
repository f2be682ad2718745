// Stand-in for HMS IAP's InAppPurchaseData (not served): a purchase read from its JSON text.
// purchaseState 0 means purchased.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final String productId;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean autoRenewing;

    /**
     * Reads only four of the purchase JSON's fields; the HMS class also reads the order id,
     * purchase time, price and more.
     */
    public InAppPurchaseData(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.productId = object.optString("productId", null);
        this.purchaseToken = object.optString("purchaseToken", null);
        this.purchaseState = object.optInt("purchaseState", -1);
        this.autoRenewing = object.optBoolean("autoRenewing", false);
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }
}
