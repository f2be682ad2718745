// Stand-in for HMS IAP's client (not served): no store is reached. It answers unpaid: the store
// lists no products, the user owns nothing, a purchase cannot start, nothing can be consumed, and
// any purchase result reads as cancelled.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

import java.util.Collections;

final class UnpaidIapClient implements IapClient {
    /** The code for a cancelled order, which the app's result handling tests for. */
    static final int ORDER_STATE_CANCEL = 60000;
    static final int ORDER_NOT_AVAILABLE = 60050;

    @Override
    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        return Task.forResult(new ProductInfoResult(Collections.emptyList()));
    }

    @Override
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.forResult(new OwnedPurchasesResult(Collections.emptyList(), Collections.emptyList(), null));
    }

    @Override
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        return Task.forException(new IapApiException(ORDER_NOT_AVAILABLE, "In-app purchases are not available"));
    }

    @Override
    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        return Task.forException(new IapApiException(ORDER_NOT_AVAILABLE, "Nothing is owned"));
    }

    @Override
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent intent) {
        return new PurchaseResultInfo(ORDER_STATE_CANCEL, null, null);
    }
}
