/*
 * Bridges the Play Billing client and the IabDataSource delegate. startConnection must come first:
 * it makes the client, and a successful setup loads product details and owned purchases.
 * launchPurchase records the product in pendingSku, and onPurchasesUpdated reads and clears it, so
 * that a failed purchase is reported under the right product. Every paid purchase, whether bought
 * now or found at setup, goes through handlePurchase.
 */
package com.umeng.pro;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Google Play billing through the Play Billing library: loads the product details and the owned
 * purchases into the delegate, launches purchases, then consumes the consumable ones and
 * acknowledges the others before the delegate grants them. Where the Play store cannot be reached
 * nothing is loaded, no purchase starts and the delegate hears of the failure.
 */
public final class GooglePlayHelper implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Hears every outcome: product details, failures, completed purchases and acknowledgements.
     */
    public final IabDataSource delegate;
    /** Made by the first startConnection. */
    public BillingClient billingClient;
    /** The product of the purchase in progress, which a failed purchase is reported for. */
    public String pendingSku;

    public GooglePlayHelper(IabDataSource delegate) {
        this.delegate = delegate;
    }

    /**
     * The client is built on the first call only, with the application context so that no activity
     * is held; connecting is skipped when it is already ready.
     */
    public final void startConnection(Context context) {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context.getApplicationContext()).setListener(this)
                    .enablePendingPurchases().build();
        }
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
        // On a failed setup nothing is queried; a later startConnection tries again.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        // In-app details are asked for the in-app list and subscription details for the getAllSkus
        // list.
        querySkuDetails(BillingClient.SkuType.INAPP, delegate.getInAppSkus());
        querySkuDetails(BillingClient.SkuType.SUBS, delegate.getAllSkus());
        // Owned purchases of both types are queried so that a purchase left unfinished earlier is
        // handled again.
        queryPurchases(BillingClient.SkuType.INAPP);
        queryPurchases(BillingClient.SkuType.SUBS);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // The next startConnection connects again.
    }

    private void querySkuDetails(String skuType, List<String> skus) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build();
        billingClient.querySkuDetailsAsync(params, (result, list) -> {
            List<ProductDetail> details = new ArrayList<>();
            // A null list becomes an empty details list, and the delegate still gets the response
            // code.
            if (list != null) {
                for (SkuDetails skuDetails : list) {
                    details.add(new ProductDetail(skuDetails.getSku(), skuDetails.getType(), skuDetails.getPrice(),
                            skuDetails.getPriceCurrencyCode(), skuDetails.getOriginalPrice(),
                            skuDetails.getPriceAmountMicros(), skuDetails.getSubscriptionPeriod(), skuDetails, 0));
                }
            }
            delegate.onSkuDetails(skuType, new BillingResult(result.getResponseCode(), result.getDebugMessage()), details);
        });
    }

    private void queryPurchases(String skuType) {
        billingClient.queryPurchasesAsync(skuType, (result, purchases) -> {
            // A failed purchase query is dropped without telling the delegate.
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (com.android.billingclient.api.Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        });
    }

    public final void launchPurchase(Activity activity, SkuDetails skuDetails) {
        // Set before launching so that onPurchasesUpdated can name the product of a failed
        // purchase; cleared again at once if the launch fails.
        pendingSku = skuDetails.getSku();
        com.android.billingclient.api.BillingResult result = billingClient == null
                ? null
                : billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
        // With no client, or a non-OK launch result, the purchase fails at once and the reason
        // goes to the delegate.
        if (result == null || result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            pendingSku = null;
            delegate.onFailed(skuDetails.getSku(), result == null ? "Billing is not connected" : result.getDebugMessage());
        }
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult result,
                                   List<com.android.billingclient.api.Purchase> purchases) {
        // Read then cleared, so a failure is reported once; an update with no pending product (not
        // from launchPurchase) reports no failure.
        String sku = pendingSku;
        pendingSku = null;
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (com.android.billingclient.api.Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (sku != null) {
            delegate.onFailed(sku, result.getDebugMessage());
        }
    }

    /** Only a purchase that is paid for goes on; a pending one waits for its next update. */
    private void handlePurchase(com.android.billingclient.api.Purchase purchase) {
        // Pending and unspecified states return here; only PURCHASED goes on.
        if (purchase.getPurchaseState() != com.android.billingclient.api.Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // One purchase may hold several products; each gets its own record with the same token.
        for (String sku : purchase.getSkus()) {
            Purchase record = new Purchase(sku, purchase.getPurchaseToken(), purchase.isAutoRenewing(), 1);
            // A product listed in getSubsSkus is consumed, and success reaches the delegate only
            // after the consume returns OK.
            if (delegate.getSubsSkus().contains(sku)) {
                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.consumeAsync(params, (consumeResult, token) -> {
                    if (consumeResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        delegate.onPurchaseSuccess(record);
                    } else {
                        delegate.onFailed(sku, consumeResult.getDebugMessage());
                    }
                });
            } else if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(params, ackResult -> delegate.onAcknowledged(
                        new BillingResult(ackResult.getResponseCode(), ackResult.getDebugMessage()), record));
            } else {
                // An already acknowledged purchase, as one found again by the setup query, goes
                // straight to the delegate.
                delegate.disburseNonConsumableEntitlement(record);
            }
        }
    }
}
