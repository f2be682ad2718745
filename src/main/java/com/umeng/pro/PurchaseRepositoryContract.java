package com.umeng.pro;

import java.util.List;

/**
 * What a store helper reports: product details, consumed and acknowledged purchases, owned
 * non-consumables and failures.
 */
public interface PurchaseRepositoryContract {
    void onSkuDetails(String skuType, BillingResult billingResult, List<ProductDetail> list);

    /** A consumable purchase has been consumed: grant it. */
    void onPurchaseSuccess(Purchase purchase);

    /** A non-consumable purchase or subscription has been acknowledged (or failed to be). */
    void onAcknowledged(BillingResult billingResult, Purchase purchase);

    /** A non-consumable purchase or subscription that the user owns. */
    void disburseNonConsumableEntitlement(Purchase purchase);

    void onFailed(String sku, String msg);
}
