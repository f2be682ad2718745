// Stand-in for HMS IAP's IapClient (not served): the calls the app's billing code makes. The
// client Iap hands out is UnpaidIapClient; a test may set its own IapClient where the app keeps one.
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

public interface IapClient {
    Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req);

    Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req);

    Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req);

    Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req);

    PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent intent);
}
