/*
 * Receives the result of an IAP product query for one product type and forwards it to the owning
 * IabRepoHwImpl's delegate as SKU details. On error it prints the exception and reports it with
 * the current activity. On success it flags the repo as updating, converts each ProductInfo to a
 * ProductDetail, and always sends a code 0 result tagged "subs" for type 2 and "inapp" otherwise.
 */
package com.umeng.pro;

import android.app.Activity;

import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ProductInfoCallback implements ResultCallback3 {
    public final IabRepoHwImpl manager;
    public final int type;

    public ProductInfoCallback(IabRepoHwImpl iabRepoHwImpl, int i) {
        this.manager = iabRepoHwImpl;
        this.type = i;
    }

    @Override // com.umeng.pro.IapTaskCallback
    public void onError(Exception exc) {
        if (exc != null) {
            exc.printStackTrace();
        }
        WeakReference<Activity> weakReference = IabRepoHwImpl.activityRef;
        // The activity is null when no reference is held or it has been collected; the report is
        // still sent.
        PurchaseErrorReporter.report(weakReference != null ? weakReference.get() : null, exc);
    }

    @Override // com.umeng.pro.IapTaskCallback
    public void onSuccess(Object obj) {
        ProductInfoResult productInfoResult = (ProductInfoResult) obj;
        IabRepoHwImpl iabRepoHwImpl = this.manager;
        // The flag is set before delivery, including when the result or its product list is null.
        iabRepoHwImpl.isUpdating = true;
        int i = this.type;
        ArrayList<ProductDetail> arrayList = new ArrayList<>();
        List<ProductInfo> productInfoList = productInfoResult != null ? productInfoResult.getProductInfoList() : null;
        if (productInfoList != null) {
            // One try covers the whole loop, so a failed conversion stops it and the products
            // converted so far are still delivered.
            try {
                for (ProductInfo productInfo : productInfoList) {
                    IabRepoHwImpl.Companion companion = IabRepoHwImpl.Companion;
                    arrayList.add(IabRepoHwImpl.Companion.toProductDetail(companion, productInfo));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Success code 0 with an empty message goes out even when the list is empty.
        BillingResult result = new BillingResult(0, "");
        // type 2 queries subscriptions, anything else in-app products
        iabRepoHwImpl.delegate.onSkuDetails(i != 2 ? "inapp" : "subs", result, arrayList);
    }
}
