/*
 * Handles one page of the owned-purchases query on Huawei IAP. Purchase data and signatures are
 * paired by index and passed to IabRepoHwImpl.verifyAndHandlePurchase; then a non-empty
 * continuation token starts the query for the next page, so pages are walked until the store
 * returns none. Errors go to PurchaseErrorReporter along with the activity, if it is still alive.
 */
package com.umeng.pro;

import android.app.Activity;

import com.huawei.hms.iap.entity.OwnedPurchasesResult;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * One page of the user's Huawei purchases: each purchase with its signature goes through the
 * signature check; the next page is asked for while the store hands a continuation token.
 */
public final class OwnedPurchasesCallback implements ResultCallback3<Object> {
    public final IabRepoHwImpl repo;
    public final String operation;
    public final int priceType;

    public OwnedPurchasesCallback(IabRepoHwImpl repo, String operation, int priceType) {
        this.repo = repo;
        this.operation = operation;
        this.priceType = priceType;
    }

    @Override
    public void onSuccess(Object result) {
        repo.isQuerying = true;
        OwnedPurchasesResult owned = (OwnedPurchasesResult) result;
        // A null result ends here without asking for further pages.
        if (owned == null) {
            return;
        }
        List<String> data = owned.getInAppPurchaseDataList();
        List<String> signatures = owned.getInAppSignature();
        if (data != null && signatures != null) {
            // The loop stops at the shorter list, so a purchase without a matching signature is
            // skipped.
            for (int i = 0; i < data.size() && i < signatures.size(); i++) {
                IabRepoHwImpl.verifyAndHandlePurchase(repo, data.get(i), signatures.get(i), false, 4);
            }
        }
        if (owned.getContinuationToken() != null && !owned.getContinuationToken().isEmpty()) {
            IabRepoHwImpl.queryOwnedPurchases(repo, owned.getContinuationToken(), priceType);
        }
    }

    @Override
    public void onError(Exception e) {
        WeakReference<Activity> activityRef = IabRepoHwImpl.activityRef;
        PurchaseErrorReporter.report(activityRef != null ? activityRef.get() : null, e);
    }
}
