/*
 * Reports a failed consume of an in-app purchase to the repository's delegate under the purchase's
 * product id. A successful result is only cast to its expected type.
 */
package com.umeng.pro;

import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumeCallback implements com.umeng.pro.ResultCallback3 {
    public final IabRepoHwImpl owner;
    public final InAppPurchaseData purchaseData;

    public ConsumeCallback(IabRepoHwImpl owner, InAppPurchaseData bean) {
        this.owner = owner;
        this.purchaseData = bean;
    }

    @Override
    public void onError(Exception e) {
        IabDataSource delegate = this.owner.delegate;
        String productId = purchaseData.getProductId();
        Intrinsics.checkNotNullExpressionValue(productId, "inAppPurchaseDataBean.productId");
        String message = "Consume failed";
        if (e != null) {
            String message2 = e.getMessage();
            if (message2 != null) {
                message = message2;
            }
        }
        delegate.onFailed(productId, message);
    }

    @Override
    public void onSuccess(Object result) {
        // An argument of any other type throws ClassCastException here.
        ConsumeOwnedPurchaseResult consumeOwnedPurchaseResult = (ConsumeOwnedPurchaseResult) result;
    }
}
