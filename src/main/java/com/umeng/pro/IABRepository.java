/*
 * Singleton that ties app billing together across Google Play (GooglePlayHelper) and Huawei IAP
 * (IabRepoHwImpl), each handed this repository at construction. Product details from onSkuDetails
 * are cached per product id in two LiveData maps, one for in-app items and one for everything
 * else, and onAcknowledged reads them to report revenue to Adjust. onPurchaseSuccess grants
 * diamonds or hints by SKU, posts the purchase to purchaseQueue and resolves that SKU's listener.
 * Obtain it through getInstance and then call startConnection; setupHwIap needs an Activity and is
 * called separately.
 */
package com.umeng.pro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.huawei.hms.iap.Iap;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.Merchandise;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IABRepository implements PurchaseRepositoryContract, SkuRepositoryContract, IabDataSource {
    /**
     * Volatile so a thread that skips the lock in Companion.getInstance still sees a fully built
     * repository.
     */
    public static volatile IABRepository instance;
    public static final Companion Companion = new Companion(null);

    /** The shared repository, as Kotlin callers reach it (Companion.getInstance). */
    public static IABRepository getInstance(Context context) {
        return Companion.getInstance(context);
    }
    public final Context context;
    public final DelegateHolder delegateHolder;
    public final GooglePlayHelper googlePlayHelper;
    public final IabRepoHwImpl hwRepo;
    /**
     * Pending result listeners keyed by SKU; every resolution removes its entry, so a listener
     * fires at most once and a second result for that SKU finds nothing.
     */
    public final HashMap<String, PurchaseCallback> callbacks = new HashMap<>();
    /**
     * Every successful purchase is posted here after its grant.
     */
    public final SingleLiveQueue<Purchase> purchaseQueue = new SingleLiveQueue<>();
    /**
     * Product details by product id; onSkuDetails replaces the whole map for its type on each
     * non-empty reply.
     */
    public final MutableLiveData<HashMap<String, ProductDetail>> subsDetails = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, ProductDetail>> inAppDetails = new MutableLiveData<>();

    public IABRepository(Context context, DefaultConstructorMarker marker) {
        this.context = context;
        new MutableLiveData<>(null);
        new MutableLiveData<>(null);
        MutableLiveData<Boolean> prepared = new MutableLiveData<>();
        prepared.postValue(Boolean.FALSE);
        new MutableLiveData<Boolean>().postValue(Boolean.FALSE);
        this.googlePlayHelper = new GooglePlayHelper(this);
        this.delegateHolder = new DelegateHolder(this);
        this.hwRepo = new IabRepoHwImpl(this);
    }

    @Override
    public List<String> getAllSkus() {
        UnlimitedSkuSet skuSet = UnlimitedSkuSet.INSTANCE;
        return UnlimitedSkuSet.getSubscriptionSkus();
    }

    @Override
    public List<String> getInAppSkus() {
        UnlimitedSkuSet skuSet = UnlimitedSkuSet.INSTANCE;
        // Nine fixed ids; the unlimitedhints and remove.ads ones fall to the default case in
        // onPurchaseSuccess and get no grant there.
        return CollectionsKt.listOf("1.99usd.12hints", "5.99usd.50hints", "29.99usd.unlimitedhints", "9.99usd.unlimitedhints", "0.99usd.100diamonds", "1.99usd.300diamonds", "3.99usd.800diamonds", "2.99usd.600diamonds.20hints", "6.99usd.remove.ads");
    }

    @Override
    public List<String> getSubsSkus() {
        UnlimitedSkuSet skuSet = UnlimitedSkuSet.INSTANCE;
        return CollectionsKt.listOf("1.99usd.12hints", "5.99usd.50hints", "0.99usd.100diamonds", "1.99usd.300diamonds", "3.99usd.800diamonds", "2.99usd.600diamonds.20hints");
    }

    @Override
    public String getPublicKey() {
        return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    }

    @Override
    public void disburseNonConsumableEntitlement(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        // Runs on the IO dispatcher in GlobalScope, so it is not tied to any lifecycle and this
        // call returns before the purchase is saved.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DisburseEntitlementCoroutine(purchase, null));
    }

    public final void startConnection() {
        GooglePlayHelper googlePlayHelper = this.googlePlayHelper;
        Context context = this.context;
        if (googlePlayHelper == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the Google Play connection is started from here; Huawei IAP needs an Activity and
        // is set up in setupHwIap.
        googlePlayHelper.startConnection(context);
        Boolean USE_SSIAP = AppBuildConfig.useSSIAP;
        Intrinsics.checkNotNullExpressionValue(USE_SSIAP, "BuildConfig.useSSIAP");
        if (USE_SSIAP.booleanValue()) {
            DelegateHolder delegateHolder = this.delegateHolder;
            Context context2 = this.context;
            if (delegateHolder == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(context2, "context");
            Intrinsics.checkNotNullParameter("", "productId");
        }
    }

    @Override
    public void onSkuDetails(String skuType, BillingResult billingResult, List<ProductDetail> list) {
        Intrinsics.checkNotNullParameter(skuType, "skuType");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.responseCode;
        if (BillingCodes.INSTANCE == null) {
            throw null;
        }
        // Any nonzero code is logged as Firebase event iab_gp_on_sku_err, with the code under "c"
        // and the debug message under "m", and the cached maps stay as they were.
        if (responseCode != 0) {
            AnalyticsReporter.Companion companion = AnalyticsReporter.Companion;
            Bundle bundle = new Bundle();
            bundle.putInt("c", billingResult.responseCode);
            bundle.putString("m", billingResult.debugMessage);
            companion.logFirebaseEvent("iab_gp_on_sku_err", bundle);
        } else if (!(list != null ? list : CollectionsKt.emptyList()).isEmpty()) {
            HashMap<String, ProductDetail> details = new HashMap<>();
            if (list != null) {
                for (ProductDetail detail : list) {
                    // If two details share a product id, the later one wins.
                    details.put(detail.productId, detail);
                }
            }
            if (Billing.INSTANCE == null) {
                throw null;
            }
            // Only the type "inapp" goes to inAppDetails; every other type string is stored as
            // subscriptions. postValue applies the map asynchronously on the main thread.
            if (Intrinsics.areEqual((Object) skuType, (Object) "inapp")) {
                this.inAppDetails.postValue(details);
            } else {
                this.subsDetails.postValue(details);
            }
        }
    }

    public final void setupHwIap(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Boolean USE_HWIAP = AppBuildConfig.useHWIAP;
        Intrinsics.checkNotNullExpressionValue(USE_HWIAP, "BuildConfig.useHWIAP");
        // Skipped entirely unless the build flag useHWIAP is set.
        if (USE_HWIAP.booleanValue()) {
            IabRepoHwImpl iabRepoHwImpl = this.hwRepo;
            if (iabRepoHwImpl == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(activity, "activity");
            // The client is kept in a static field on IabRepoHwImpl, so a later call with another
            // Activity replaces it for every user of that field.
            IabRepoHwImpl.iapClient = Iap.getIapClient(activity);
            // Product info and purchases are each queried for types 0 and 2; each pair is skipped
            // while its own flag is set.
            if (!iabRepoHwImpl.isUpdating) {
                iabRepoHwImpl.queryProductInfoAsync(0);
                iabRepoHwImpl.queryProductInfoAsync(2);
            }
            if (!iabRepoHwImpl.isQuerying) {
                iabRepoHwImpl.updatePurchasesAsync(0);
                iabRepoHwImpl.updatePurchasesAsync(2);
            }
        }
    }

    @Override
    public void onPurchaseSuccess(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        UnlimitedSkuSet skuSet = UnlimitedSkuSet.INSTANCE;
        UnlimitedSkuSet instance3 = UnlimitedSkuSet.INSTANCE;
        String sku = purchase.sku;
        if (instance3 == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(sku, "sku");
        // The context is looked up in order: the weak application reference, then ContextProvider,
        // then PaintingApplication.instance; if all are null this throws a NullPointerException
        // before anything is granted.
        WeakReference<Context> contextRef = AppContextHolder.contextRef;
        Context context;
        if (contextRef == null || (context = contextRef.get()) == null) {
            context = ContextProvider.getContext();
        }
        if (context == null) {
            PaintingApplication.Companion companion2 = PaintingApplication.Companion;
            context = PaintingApplication.instance;
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // Coin and diamond packs fall through to the diamond grant, hint packs to the hint grant
        grant:
        {
            addDiamonds:
            {
                // Example: "1.99usd.300diamonds" breaks out of addDiamonds and adds the catalog
                // item's count as diamonds, while "1.99usd.12hints" breaks only the switch and
                // adds the count as hints. Either way the catalog, not the SKU text, decides the
                // amount.
                switch (sku) {
                    case "3.99usd.1000coins":
                        break addDiamonds;
                    case "1.99usd.400coins":
                        break addDiamonds;
                    case "5.99usd.50hints":
                        break;
                    case "3.99usd.800diamonds":
                        break addDiamonds;
                    case "5.99usd.2000coins":
                        break addDiamonds;
                    // The combo pack is the one SKU with fixed amounts: 600 diamonds and 20 hints,
                    // both synced, plus a preference recording that it was bought.
                    case "2.99usd.600diamonds.20hints": {
                        DiamondCostConfig diamondCostConfig2 = DiamondCostConfig.INSTANCE;
                        DiamondCostConfig.addDiamonds(600);
                        HintRewardManager hintRewardManager2 = HintRewardManager.INSTANCE;
                        HintRewardManager.addRewardHints(20);
                        CloudSaveManager.INSTANCE.syncType(context, "type_diamond");
                        CloudSaveManager.INSTANCE.syncType(context, "type_hint");
                        MiscPrefs.INSTANCE.putBoolean(context, "prefAlreadyBuy600Diamonds20Hints", true);
                        break grant;
                    }
                    case "1.99usd.300diamonds":
                        break addDiamonds;
                    case "0.99usd.100diamonds":
                        break addDiamonds;
                    case "1.99usd.12hints":
                        break;
                    // Any other SKU, including the unlimitedhints and remove.ads ones, gets no
                    // grant here but is still queued and reported below.
                    default:
                        break grant;
                }
                Merchandise item = MerchandiseCatalog.getMerchandise(sku);
                // With no catalog entry for the SKU, nothing is added and nothing is synced.
                if (item != null) {
                    HintRewardManager hintRewardManager = HintRewardManager.INSTANCE;
                    HintRewardManager.addRewardHints(item.count);
                    CloudSaveManager.INSTANCE.syncType(context, "type_hint");
                }
                break grant;
            }
            Merchandise item2 = MerchandiseCatalog.getMerchandise(sku);
            if (item2 != null) {
                DiamondCostConfig diamondCostConfig = DiamondCostConfig.INSTANCE;
                DiamondCostConfig.addDiamonds(item2.count);
                CloudSaveManager.INSTANCE.syncType(context, "type_diamond");
            }
        }
        // Reached for every SKU, whether or not a grant was made.
        this.purchaseQueue.postValue(purchase);
        String purchasedSku = purchase.sku;
        PurchaseCallback callback = this.callbacks.remove(purchasedSku);
        if (callback != null) {
            callback.onSuccess(purchase.sku);
        }
    }

    @Override
    public void onAcknowledged(BillingResult billingResult, Purchase purchase) {
        Long priceMicros;
        Long subsPriceMicros;
        String currency;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        int i = billingResult.responseCode;
        BillingCodes.Companion billingCodes = BillingCodes.INSTANCE;
        if (billingCodes == null) {
            throw null;
        }
        // Only code 0 counts as success; every other code goes to the failure path below.
        if (i == 0) {
            String message = "Acknowledge non-consumable purchases async success: " + purchase + ' ' + billingResult.debugMessage;
            String sku = purchase.sku;
            double d = 0.0d;
            // The price is read from in-app details first, then from subscriptions. Micros convert
            // to units, so 1990000 becomes 1.99, and with neither entry loaded the revenue stays
            // 0.0.
            HashMap<String, ProductDetail> value = this.inAppDetails.getValue();
            ProductDetail productDetail2;
            if (value != null && (productDetail2 = value.get(sku)) != null) {
                priceMicros = productDetail2.priceMicros;
            } else {
                priceMicros = null;
            }
            if (priceMicros != null) {
                d = priceMicros.longValue() / 1000000.0d;
            } else {
                HashMap<String, ProductDetail> value2 = this.subsDetails.getValue();
                ProductDetail productDetail;
                if (value2 != null && (productDetail = value2.get(sku)) != null) {
                    subsPriceMicros = productDetail.priceMicros;
                } else {
                    subsPriceMicros = null;
                }
                if (subsPriceMicros != null) {
                    d = subsPriceMicros.longValue() / 1000000.0d;
                }
            }
            String sku2 = purchase.sku;
            HashMap<String, ProductDetail> value3 = this.inAppDetails.getValue();
            ProductDetail productDetail4;
            if (value3 != null && (productDetail4 = value3.get(sku2)) != null) {
                currency = productDetail4.currency;
            } else {
                currency = null;
            }
            // The currency follows the same lookup order and falls back to "USD".
            if (currency == null) {
                HashMap<String, ProductDetail> value4 = this.subsDetails.getValue();
                ProductDetail productDetail3;
                if (value4 != null && (productDetail3 = value4.get(sku2)) != null) {
                    currency = productDetail3.currency;
                }
                if (currency == null) {
                    currency = "USD";
                }
            }
            Intrinsics.checkNotNullParameter("YOUR_ADJUST_EVENT_TOKEN", "token");
            Intrinsics.checkNotNullParameter(currency, "currency");
            AdjustEvent adjustEvent = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN");
            adjustEvent.setRevenue(d, currency);
            Adjust.trackEvent(adjustEvent);
            // Saving the purchase is launched asynchronously; the listener below fires without
            // waiting for it.
            disburseNonConsumableEntitlement(purchase);
            PurchaseCallback callback = this.callbacks.remove(purchase.sku);
            if (callback != null) {
                callback.onSuccess(purchase.sku);
                return;
            }
            return;
        }
        String message2 = "Acknowledge non-consumable purchases async fail: " + purchase + ' ' + billingResult.debugMessage;
        // The listener gets the billing debug message as its failure text.
        PurchaseCallback callback2 = this.callbacks.remove(purchase.sku);
        if (callback2 != null) {
            callback2.onFailed(purchase.sku, billingResult.debugMessage);
        }
    }

    @Override
    public void onFailed(String sku, String msg) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Like every other resolution, this removes the listener so it cannot fire again.
        PurchaseCallback callback = this.callbacks.remove(sku);
        if (callback != null) {
            callback.onFailed(sku, msg);
        }
    }

    /**
     * Coroutine body launched by disburseNonConsumableEntitlement; it saves one purchase through
     * AppExecutors and returns without suspending.
     */
    public static final class DisburseEntitlementCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public CoroutineScope scope;
        public final Purchase purchase;

        public DisburseEntitlementCoroutine(Purchase purchase, Continuation completion) {
            super(2, completion);
            this.purchase = purchase;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            DisburseEntitlementCoroutine disburseEntitlementCoroutine = new DisburseEntitlementCoroutine(this.purchase, completion);
            disburseEntitlementCoroutine.scope = (CoroutineScope) obj;
            return (Continuation<Unit>) (Continuation) disburseEntitlementCoroutine;
        }

        @Override
        public final Object invoke(Object coroutineScope, Object completion) {
            return ((DisburseEntitlementCoroutine) (Continuation) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the coroutine was resumed with a failure, this rethrows it before any save
            // happens.
            ResultKt.throwOnFailure(obj);
            AppExecutors.INSTANCE.savePurchase(this.purchase);
            return Unit.INSTANCE;
        }
    }

    /**
     * Resolved once per SKU through callbacks, with the SKU and, on failure, a message.
     */
    public interface PurchaseCallback {
        void onFailed(String sku, String message);

        void onSuccess(String sku);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        // Double-checked locking on the volatile singleton
        public final IABRepository getInstance(Context context) {
            IABRepository iABRepository;
            Intrinsics.checkNotNullParameter(context, "context");
            IABRepository iABRepository2 = IABRepository.instance;
            if (iABRepository2 != null) {
                return iABRepository2;
            }
            synchronized (this) {
                iABRepository = IABRepository.instance;
                if (iABRepository == null) {
                    // Only the first caller's Context is kept; later calls just null-check theirs
                    // and get the existing repository.
                    iABRepository = new IABRepository(context, null);
                    IABRepository.instance = iABRepository;
                }
            }
            return iABRepository;
        }
    }
}
