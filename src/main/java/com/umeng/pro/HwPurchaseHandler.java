/*
 * Takes the outcome of a purchase-intent request for one sku. It either launches the returned
 * pending intent from the activity or reports the sku as failed to repo.delegate. Each failure
 * path calls onFailed once and then stops.
 */
package com.umeng.pro;

import android.app.Activity;
import android.content.IntentSender;

import com.huawei.hms.iap.entity.PurchaseIntentResult;

/**
 * The answer to a Huawei purchase request: a successful one opens the store's purchase screen for
 * request 4002, whose result BaseIapActivity.onActivityResult handles; a failed one fails the
 * purchase.
 */
public final class HwPurchaseHandler implements ResultCallback3<Object> {
    public final IabRepoHwImpl repo;
    public final String sku;
    public final Activity activity;
    public final int priceType;

    public HwPurchaseHandler(IabRepoHwImpl repo, String sku, Activity activity, int priceType) {
        this.repo = repo;
        this.sku = sku;
        this.activity = activity;
        this.priceType = priceType;
    }

    @Override
    public void onSuccess(Object result) {
        PurchaseIntentResult intentResult = (PurchaseIntentResult) result;
        // A missing result or pending intent counts as a failed launch, since there is nothing to
        // start.
        if (intentResult == null || intentResult.getPendingIntent() == null) {
            repo.delegate.onFailed(sku, "launch purchase failed");
            return;
        }
        try {
            activity.startIntentSenderForResult(intentResult.getPendingIntent().getIntentSender(), 4002, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            repo.delegate.onFailed(sku, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onError(Exception e) {
        PurchaseErrorReporter.report(activity, e);
        // The error is reported before the purchase fails. A null exception, or one with no
        // message, falls back to the same text as a missing intent.
        repo.delegate.onFailed(sku, e == null || e.getMessage() == null ? "launch purchase failed" : e.getMessage());
    }
}
