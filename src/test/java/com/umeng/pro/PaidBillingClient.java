/*
 * Stands in for the Play billing client so that a purchase runs end to end without the store.
 * Every listener is called back on the caller's thread before the method returns, each time with
 * an OK result, so the helper's purchase handling runs inside the call that started it.
 * startConnection and endConnection flip the ready flag that isReady and getConnectionState
 * report. launchBillingFlow ignores its params, builds the purchase from the helper's pendingSku
 * and hands it straight to the helper's onPurchasesUpdated.
 */
package com.umeng.pro;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test-only paid stand-in for the Play store: it lists every product asked for at 9.99 USD, owns
 * nothing at first, and completes every purchase, paid, consumption and acknowledgement included.
 */
final class PaidBillingClient extends BillingClient {
    /**
     * Supplies the product being bought and receives each finished purchase.
     */
    private final GooglePlayHelper helper;
    private boolean ready;

    PaidBillingClient(GooglePlayHelper helper) {
        this.helper = helper;
    }

    /**
     * Built fresh for each call; every override returns or reports this result, so no failure path
     * is taken.
     */
    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).setDebugMessage("").build();
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(ok());
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public int getConnectionState() {
        return ready ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                // The type echoes the requested sku type, so subscription and in-app queries both
                // get matching details; price_amount_micros is the price times one million, so
                // 9.99 becomes 9990000.
                details.add(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"" + params.getSkuType()
                        + "\",\"price\":\"$9.99\",\"price_amount_micros\":9990000,\"price_currency_code\":\"USD\"}"));
            }
        } catch (org.json.JSONException e) {
            // The JSON is fixed except for the sku, so a parse failure becomes a test failure
            // instead of a checked exception this method would have to declare.
            throw new AssertionError(e);
        }
        responseListener.onSkuDetailsResponse(ok(), details);
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(ok(), Collections.emptyList());
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The helper must set pendingSku before it launches the flow, because the flow params are
        // never read.
        String sku = helper.pendingSku;
        try {
            // The token is built from the sku, and consumeAsync passes back whatever token it is
            // given, so consuming and acknowledging this purchase both report success.
            Purchase purchase = new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku
                    + "\",\"purchaseState\":0,\"acknowledged\":false,\"autoRenewing\":true}", "");
            helper.onPurchasesUpdated(ok(), Collections.singletonList(purchase));
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        return ok();
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        responseListener.onConsumeResponse(ok(), params.getPurchaseToken());
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(ok());
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return ok();
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(ok(), Collections.emptyList());
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        responseListener.onPurchaseHistoryResponse(ok(), Collections.emptyList());
    }

    @Override
    public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params,
                                                  PriceChangeConfirmationListener confirmationListener) {
        confirmationListener.onPriceChangeConfirmationResult(ok());
    }
}
