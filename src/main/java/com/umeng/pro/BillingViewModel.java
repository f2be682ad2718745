/*
 * ViewModel that exposes billing state and starts purchases. State comes from the shared
 * IABRepository (product details and the purchase event queue) and from AppExecutors (active
 * purchase and entitlement flags). The constructor gets the repository singleton and starts its
 * store connection before any LiveData is read. launchPurchase picks one of three store paths from
 * build config flags. With useSSIAP it reports failure at once. With useHWIAP it creates a Huawei
 * purchase intent. Otherwise it launches the Google Play flow from cached SkuDetails.
 */
package com.umeng.pro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.PurchaseIntentReq;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class BillingViewModel extends AndroidViewModel {

    public final IABRepository repository;
    public final LiveData<Purchase> productsLiveData;
    public final LiveData<HashMap<String, ProductDetail>> inAppDetailsLiveData;
    public final LiveData<HashMap<String, ProductDetail>> subsDetailsLiveData;
    public final LiveData<Boolean> subscribedLiveData;
    public final LiveData<Boolean> unlimitedHintLiveData;
    public final LiveData<Boolean> removeAdLiveData;
    public final SingleLiveQueue<Purchase> purchaseEvent;

    /** Starts buying sku (of type "inapp" or "subs") with no extra payload. */
    public final void launchPurchase(Activity activity, String sku, String type) {
        launchPurchase$default(this, activity, sku, type, null, null, 24);
    }

    /**
     * Mask 24 sets bits 8 and 16, so the payload string is forced to null; callers that pass other
     * masks can keep their own string.
     */
    public static void launchPurchase$default(BillingViewModel billingViewModel, Activity activity, String sku, String type,
                                      String str, Bundle bundle, int i) {
        if ((i & 8) != 0) {
            str = null;
        }
        int i2 = i & 16;
        if (billingViewModel == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(type, "type");
        // One callback per launch carries the payload; every failure path below reports through
        // it, and the Google Play path also registers it.
        IABRepository.PurchaseCallback skuCallback = new SkuPurchaseCallback(str);
        IABRepository iABRepository = billingViewModel.repository;
        if (iABRepository == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(type, "type");
        if (Billing.INSTANCE == null) {
            throw null;
        }
        // The detail is looked up in the cached map for its type; any type other than "inapp" or
        // "subs", or a map that has not loaded yet, leaves it null.
        ProductDetail productDetail = null;
        if (Intrinsics.areEqual((Object) type, (Object) "inapp")) {
            HashMap<String, ProductDetail> value = iABRepository.inAppDetails.getValue();
            if (value != null) {
                productDetail = value.get(sku);
            }
        } else if (Billing.INSTANCE == null) {
            throw null;
        } else if (Intrinsics.areEqual((Object) type, (Object) "subs")) {
            HashMap<String, ProductDetail> value2 = iABRepository.subsDetails.getValue();
            if (value2 != null) {
                productDetail = value2.get(sku);
            }
        }
        Boolean bool = AppBuildConfig.useSSIAP;
        Intrinsics.checkNotNullExpressionValue(bool, "BuildConfig.useSSIAP");
        // The useSSIAP flag wins over both other stores: the purchase is reported as failed right
        // away and no store is contacted.
        if (bool.booleanValue()) {
            if (iABRepository.delegateHolder == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(sku, "sku");
            skuCallback.onFailed(sku, "launch purchase failed");
        } else {
            Boolean bool2 = AppBuildConfig.useHWIAP;
            Intrinsics.checkNotNullExpressionValue(bool2, "BuildConfig.useHWIAP");
            if (bool2.booleanValue()) {
                IabRepoHwImpl iabRepoHwImpl = iABRepository.hwRepo;
                if (iabRepoHwImpl == null) {
                    throw null;
                }
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(sku, "productId");
                IapClient iapClient = Iap.getIapClient(activity);
                // A static weak reference lets the Huawei handler reach the activity without
                // keeping it from being garbage collected.
                IabRepoHwImpl.activityRef = new WeakReference<>(activity);
                // products in this set are bought with price type 2, all others with 0
                int priceType = iabRepoHwImpl.subscriptionProductIds.contains(sku) ? 2 : 0;
                // The handler gets the intent result through the two forwarders attached below,
                // with the same sku, activity and price type as the request.
                HwPurchaseHandler purchaseHandler = new HwPurchaseHandler(iabRepoHwImpl, sku, activity, priceType);
                PurchaseIntentReq purchaseIntentReq = new PurchaseIntentReq();
                purchaseIntentReq.setPriceType(priceType);
                purchaseIntentReq.setProductId(sku);
                purchaseIntentReq.setDeveloperPayload("testPurchase");
                iapClient.createPurchaseIntent(purchaseIntentReq).addOnSuccessListener(new SuccessForwarder(purchaseHandler)).addOnFailureListener(new FailureForwarder(purchaseHandler));
            } else {
                // Google Play needs real SkuDetails, so a sku whose details are missing or not
                // loaded yet fails with "No skuDetail." instead.
                if ((productDetail != null ? productDetail.skuDetails : null) != null) {
                    // The callback is stored under the product id before the billing flow starts,
                    // so it is in the map before any result for that product comes back.
                    iABRepository.callbacks.put(productDetail.productId, skuCallback);
                    GooglePlayHelper ggPlay = iABRepository.googlePlayHelper;
                    Object skuDetails = productDetail.skuDetails;
                    if (skuDetails == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (ggPlay == null) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
                    ggPlay.launchPurchase(activity, (SkuDetails) skuDetails);
                } else {
                    skuCallback.onFailed(sku, "No skuDetail.");
                }
            }
        }
    }

    /**
     * Returns false while the LiveData has no value yet, so callers never see null; the same holds
     * for the two getters below.
     */
    public final boolean isRemoveAdPurchased() {
        Boolean valueOf = this.removeAdLiveData.getValue();
        if (valueOf == null) {
            valueOf = false;
        }
        Intrinsics.checkNotNullExpressionValue(valueOf, "mIabRemoveAdLiveData.value ?: false");
        return valueOf;
    }

    public final boolean isSubscribed() {
        Boolean valueOf = this.subscribedLiveData.getValue();
        if (valueOf == null) {
            valueOf = false;
        }
        Intrinsics.checkNotNullExpressionValue(valueOf, "mSubscribedLiveData.value ?: false");
        return valueOf;
    }

    public final boolean isUnlimitedHint() {
        Boolean valueOf = this.unlimitedHintLiveData.getValue();
        if (valueOf == null) {
            valueOf = false;
        }
        Intrinsics.checkNotNullExpressionValue(valueOf, "mUnlimitedHintLiveData.value ?: false");
        return valueOf;
    }

    public BillingViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        IABRepository.Companion companion = IABRepository.Companion;
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        this.repository = companion.getInstance(applicationContext);
        // The connection starts as soon as the ViewModel is built, which the product detail
        // LiveData below depend on.
        this.repository.startConnection();
        // Entitlement and active purchase LiveData come from AppExecutors, while product details
        // and purchase events come from the repository.
        this.productsLiveData = AppExecutors.INSTANCE.getActivePurchase();
        this.inAppDetailsLiveData = this.repository.inAppDetails;
        this.subsDetailsLiveData = this.repository.subsDetails;
        this.subscribedLiveData = AppExecutors.INSTANCE.getHasPremium();
        this.unlimitedHintLiveData = AppExecutors.INSTANCE.getHasUnlimitedPlan();
        this.removeAdLiveData = AppExecutors.INSTANCE.getHasRemovedAds();
        this.purchaseEvent = this.repository.purchaseQueue;
    }
}
