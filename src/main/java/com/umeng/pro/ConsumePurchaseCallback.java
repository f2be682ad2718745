/*
 * Callback for consuming an owned in-app purchase; failures go to the owning repository's delegate
 * under the purchase's product id.
 */
package com.umeng.pro;

import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumePurchaseCallback implements ResultCallback3 {
    public final IabRepoHwImpl   owner;
    public final InAppPurchaseData purchaseData;

    public ConsumePurchaseCallback(IabRepoHwImpl iabRepoHwImpl, InAppPurchaseData inAppPurchaseDataBean2) {
        this.owner = iabRepoHwImpl;
        this.purchaseData = inAppPurchaseDataBean2;
    }

    @Override
    public void onSuccess(Object obj) {
        ConsumeOwnedPurchaseResult result = (ConsumeOwnedPurchaseResult) obj;
    }

    @Override
    public void onError(Exception exc) {
        IabDataSource listener = owner.delegate;
        String productId = purchaseData.getProductId();
        // checkNotNull throws if the purchase has no product id, before the delegate is reached.
        Intrinsics.checkNotNull(productId, "inAppPurchaseDataBean.productId");
        String message;
        // A null exception or a null message both fall back to the fixed text, so onFailed always
        // receives a non-null message.
        if (exc == null || (message = exc.getMessage()) == null) {
            message = "Consume failed";
        }
        listener.onFailed(productId, message);
    }

}
