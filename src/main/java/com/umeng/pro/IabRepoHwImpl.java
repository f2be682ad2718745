/*
 * Connects an app-side IabDataSource delegate to the Huawei in-app purchase client. Product-info
 * and owned-purchase queries each run as a coroutine on the IO dispatcher, and that coroutine only
 * sends a request to the static iapClient. The answers arrive later through listener objects,
 * which forward them to callback classes that hold this repository. Purchase data is checked
 * against the delegate's RSA public key before the delegate hears of it, and verified purchases
 * are then acknowledged, granted or consumed. The Companion converts store entities into the
 * delegate's ProductDetail and Purchase records.
 */
package com.umeng.pro;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IabRepoHwImpl {
    /**
     * This client is shared by every instance and is called directly by each query and consume
     * path, so it must hold a client before any of them runs.
     */
    public static IapClient iapClient;
    /**
     * The activity is held weakly so the repository does not keep it from being collected; the
     * failure toast reads it and passes null when it is unset or cleared.
     */
    public static WeakReference<Activity> activityRef;
    public static final Companion Companion = new Companion(null);
    /**
     * Supplies the product id lists and the public key, and receives the purchase notifications
     * sent from verifyAndHandlePurchase.
     */
    public final IabDataSource delegate;
    /**
     * Membership in this list decides the consumable branch in verifyAndHandlePurchase.
     */
    public final List<String> consumableIds;
    /**
     * Sent as the product id list when the price type is anything other than 2.
     */
    public final List<String> inAppProductIds;
    /**
     * Sent as the product id list when the price type is 2.
     */
    public final List<String> subscriptionProductIds;
    public boolean isQuerying;
    public boolean isUpdating;

    /**
     * Instantiates a new Iab repo hw impl.
     *
     * @param delegate the delegate
     */
    public IabRepoHwImpl(IabDataSource delegate) {
        List<String> ids;
        this.delegate = delegate;
        new ArrayList();
        ids = this.delegate.getSubsSkus();
        this.consumableIds = ids;
        ids = this.delegate.getInAppSkus();
        this.inAppProductIds = ids;
        ids = this.delegate.getAllSkus();
        this.subscriptionProductIds = ids;
    }

    /**
     * Starts a background lookup of product details for one price type and returns the launched
     * job at once. The details come back later through ProductInfoCallback, not through the job.
     * Each call builds a fresh scope with its own Job, so the returned Job is the only handle for
     * cancelling it.
     */
    public final Job queryProductInfoAsync(final int i) {
        @DebugMetadata(c = "com.monti.lib.iab.IABRepoHWImpl$queryProductInfoAsync$1", f = "IABRepoHWImpl" +
                ".kt", l = {}, m = "invokeSuspend")
        final class QueryProductInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public CoroutineScope scope;
            final IabRepoHwImpl repo;

            public QueryProductInfoCoroutine(IabRepoHwImpl iabRepoHwImpl,
                                             Continuation pk) {
                super(2, pk);
                this.repo = iabRepoHwImpl;
            }

            @Override
            public final Continuation<Unit> create(Object obj,
                                                         Continuation<?> completion) {
                // launch calls create with its scope and completion, so the instance built at
                // launch only serves as a template and the copy made here is the one that runs.
                final QueryProductInfoCoroutine c1 =
                        new QueryProductInfoCoroutine(this.repo, completion);
                c1.scope = (CoroutineScope) obj;
                return (Continuation<Unit>) (Continuation) c1;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                // Runs a fresh copy directly; the price type needs no copying because the class
                // reads the captured parameter i.
                return ((QueryProductInfoCoroutine) (Continuation) create(obj,
                        (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons vk = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure. The body never suspends
                // and returns Unit as soon as the request is sent.
                ResultKt.throwOnFailure(obj);
                final IabRepoHwImpl iabRepoHwImpl = this.repo;
                final int i2 = i;
                List<String> list;
                IapClient iapClient;
                ProductInfoCallback successForwarder;
                iapClient = IabRepoHwImpl.iapClient;
                // price type 2 asks for subscriptions, anything else for in-app products
                if (i2 != 2) {
                    list = iabRepoHwImpl.inAppProductIds;
                } else {
                    list = iabRepoHwImpl.subscriptionProductIds;
                }
                // Both listeners forward to this one callback, which also keeps the price type, so
                // success and failure for this request reach the same object.
                successForwarder = new ProductInfoCallback(iabRepoHwImpl, i2);
                ProductInfoReq req = new ProductInfoReq();
                req.setPriceType(i2);
                req.setProductIds(list);
                // Only registers the listeners; the coroutine returns without waiting for the
                // store's answer.
                iapClient.obtainProductInfo(req).addOnSuccessListener(new ProductInfoSuccessListener(successForwarder)).addOnFailureListener(new FailureForwarder(successForwarder));
                return Unit.INSTANCE;
            }
        }

        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job((Job) null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueryProductInfoCoroutine
                (this, null));
        return job;
    }

    /**
     * Uses the same launch pattern as queryProductInfoAsync, but the coroutine asks for owned
     * purchases of the given price type, starting from the first page.
     */
    public final Job updatePurchasesAsync(int i) {

        @DebugMetadata(c = "com.monti.lib.iab.IABRepoHWImpl$updatePurchasesAsync$1", f = "IABRepoHWImpl.kt",
                l = {}, m = "invokeSuspend")
        final class UpdatePurchasesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public CoroutineScope scope;
            final IabRepoHwImpl repo;

            public UpdatePurchasesCoroutine(IabRepoHwImpl iabRepoHwImpl, int i,
                                            Continuation pk) {
                super(2, pk);
                this.repo = iabRepoHwImpl;
                // Kept as a field and passed on in create so that the copy which runs keeps the
                // caller's price type.
                this.priceType = i;
            }

            @Override
            public final Continuation<Unit> create(Object obj,
                                                         Continuation<?> completion) {
                final UpdatePurchasesCoroutine c1 =
                        new UpdatePurchasesCoroutine(this.repo, this.priceType, completion);
                c1.scope = (CoroutineScope) obj;
                return (Continuation<Unit>) (Continuation) c1;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((UpdatePurchasesCoroutine) (Continuation) create(obj,
                        (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons vk = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);

                // A null continuation token requests the first page of owned purchases.
                IabRepoHwImpl.queryOwnedPurchases(this.repo, null, this.priceType);
                return Unit.INSTANCE;
            }

            private final int priceType;
        }

        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job((Job) null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UpdatePurchasesCoroutine(this, i, null));
        return job;
    }

    /**
     * Sends one owned-purchases request for a price type and a page, where str is the continuation
     * token (null for the first page). The callback is labelled with the request name and keeps
     * the price type, and both listeners forward to it.
     */
    public static final void queryOwnedPurchases(IabRepoHwImpl iabRepoHwImpl,
                                                 String str, final int i) {
        IapClient iapClient = iabRepoHwImpl.iapClient;
        final OwnedPurchasesCallback iabRepoHwImpl1 = new OwnedPurchasesCallback(iabRepoHwImpl,
                "obtainOwnedPurchases", i);
        final OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(i);
        ownedPurchasesReq.setContinuationToken(str);
        iapClient.obtainOwnedPurchases(ownedPurchasesReq)
                .addOnSuccessListener(new SuccessForwarder(iabRepoHwImpl1))
                .addOnFailureListener(new FailureForwarder(iabRepoHwImpl1));
    }

    /**
     * Checks a purchase's RSA signature and, if it holds, reports and settles the purchase through
     * the delegate. The parameter i is a bit mask of arguments left at their defaults.
     */
    public static void verifyAndHandlePurchase(IabRepoHwImpl iabRepoHwImpl,
                                               String InAppPurchaseDataStr,
                                               String signatureRSAString,
                                               boolean autoConsume, int i) {

        // bit 4 of the mask means autoConsume was left at its default
        if ((i & 4) != 0) {
            // For example, i = 4 forces false whatever was passed, while i = 0 keeps the caller's
            // value.
            autoConsume = false;
        }

        final boolean autoConsume2 = autoConsume;
        // Verification needs the public key, the purchase data and the signature all to be
        // non-empty. If any is empty, verify stays false and the failure toast is shown.
        final String publicKey = iabRepoHwImpl.delegate.getPublicKey();
        boolean verify = false;
        if (!TextUtils.isEmpty(publicKey) && !TextUtils.isEmpty(InAppPurchaseDataStr)
                && !TextUtils.isEmpty(signatureRSAString)) {
            try {
                final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                // The key is Base64 text (flag 0 is the default alphabet) holding an X.509
                // SubjectPublicKeyInfo encoding of an RSA key.
                final byte[] encodedKey = Base64.decode(publicKey, 0);
                final PublicKey key = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
                final Signature signature = Signature.getInstance("SHA256WithRSA");
                signature.initVerify(key);
                // The signature covers the UTF-8 bytes of the purchase data string exactly as
                // received, so that string must reach this method unaltered.
                signature.update(InAppPurchaseDataStr.getBytes("utf-8"));
                verify = signature.verify(Base64.decode(signatureRSAString, 0));
            } catch (final NoSuchAlgorithmException ex) {
                String message = "doCheck NoSuchAlgorithmException" + ex;
            } catch (final InvalidKeySpecException ex) {
                String message = "doCheck InvalidKeySpecException" + ex;
            } catch (final InvalidKeyException ex) {
                String message = "doCheck InvalidKeyException" + ex;
            } catch (final SignatureException ex) {
                String message = "doCheck SignatureException" + ex;
            } catch (final UnsupportedEncodingException ex) {
                String message = "doCheck UnsupportedEncodingException" + ex;
            }
        }
        WeakReference<Activity> activityReference;
        if (verify) {
            try{
                // Parses the purchase JSON. A JSONException is swallowed below, so a malformed
                // payload produces no delegate call and no toast.
                final InAppPurchaseData inAppPurchaseData = new InAppPurchaseData(InAppPurchaseDataStr);
                // Only purchase state 0 is handled; any other state is dropped without notifying
                // the delegate.
                if ((inAppPurchaseData.getPurchaseState() == 0)) {
                    final boolean consumable = iabRepoHwImpl.consumableIds.contains(inAppPurchaseData.getProductId());
                    if (consumable) {
                        // For consumables, the delegate is told of acknowledgement and success
                        // before the consume request goes out, so it hears of the purchase even if
                        // consuming later fails. A separate Purchase record is built for each
                        // call.
                        iabRepoHwImpl.delegate.onAcknowledged(new BillingResult(0,""), Companion.toPurchaseRecord(Companion,inAppPurchaseData));
                        iabRepoHwImpl.delegate.onPurchaseSuccess(Companion.toPurchaseRecord(Companion,
                                inAppPurchaseData));
                        IabRepoHwImpl.consumeOwnedPurchase(IabRepoHwImpl.iapClient,
                                inAppPurchaseData.getPurchaseToken(), new ConsumePurchaseCallback
                                        (iabRepoHwImpl, inAppPurchaseData));
                    }
                    else {
                        // Non-consumables are granted through the delegate. They are consumed only
                        // when autoConsume2 is true, and then with ConsumeCallback rather than
                        // ConsumePurchaseCallback.
                        iabRepoHwImpl.delegate.disburseNonConsumableEntitlement(Companion.toPurchaseRecord(Companion,
                                inAppPurchaseData));

                        if (autoConsume2) {
                            IabRepoHwImpl.consumeOwnedPurchase(IabRepoHwImpl.iapClient,
                                    inAppPurchaseData.getPurchaseToken(), new ConsumeCallback
                                            (iabRepoHwImpl, inAppPurchaseData));
                        }
                    }
                }
            }
            catch (final JSONException ex) {
                ex.getMessage();
            }
        }
        else {
            activityReference = IabRepoHwImpl.activityRef;
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText((activityReference != null ? activityReference.get() :
                    null), "verify signature failed", 0).show();
        }
    }

    /** Consumes the purchase with this token; the store's answer goes to the callback. */
    public static void consumeOwnedPurchase(IapClient client, String purchaseToken, ResultCallback3 callback) {
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        client.consumeOwnedPurchase(req).addOnSuccessListener(new SuccessForwarder(callback))
                .addOnFailureListener(new FailureForwarder(callback));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Maps a store product to ProductDetail: price type 2 becomes "subs" and any other becomes
         * "inapp", matching the list choice in queryProductInfoAsync. A missing original local
         * price falls back to the current price, and a missing subscription period to "". For
         * example, a one-off item with no original price gets type "inapp" and the same string for
         * both prices.
         */
        public static final ProductDetail toProductDetail(Companion companion,
                final ProductInfo productInfo) {
            final String productId = productInfo.getProductId();
            final String type = productInfo.getPriceType() != 2 ? "inapp" : "subs";
            final String price = productInfo.getPrice();
            final String currency = productInfo.getCurrency();
            String originalLocalPrice = productInfo.getOriginalLocalPrice();
            if (originalLocalPrice == null) {
                originalLocalPrice = productInfo.getPrice();
            }
            final long microsPrice = productInfo.getMicrosPrice();
            final String subPeriod = productInfo.getSubPeriod();

            // 128 leaves the remaining field at its default
            return new ProductDetail(productId, type, price,
                    currency, originalLocalPrice,
                    microsPrice, subPeriod == null ? "" : subPeriod, null, 128);
        }

        /**
         * Builds the delegate's Purchase record from parsed purchase data, copying the id, token
         * and auto-renew flag. A new record is made on every call.
         */
        public static final Purchase toPurchaseRecord(Companion companion,
                InAppPurchaseData inAppPurchaseData) {
            final String productId = inAppPurchaseData.getProductId();
            final String purchaseToken = inAppPurchaseData.getPurchaseToken();
            final boolean autoRenewing = inAppPurchaseData.isAutoRenewing();
            // 1 when purchased, 0 otherwise
            final int state = inAppPurchaseData.getPurchaseState() == 0x0 ? 0x1 : 0x0;

            return new Purchase(productId, purchaseToken, autoRenewing, state);
        }
    }
}
