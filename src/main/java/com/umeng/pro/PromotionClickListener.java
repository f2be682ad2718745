/*
 * Click handler shared by the promotion dialog's buttons; the int given at construction picks the
 * action and the Object is the owning UnlimitedHintsPromotionDialog. Mode 0 dismisses the dialog.
 * Mode 1 logs an analytics event, looks up the unlimited-hints product and, unless the user
 * already owns the matching benefit, launches a purchase through the dialog's BillingViewModel.
 * Any other mode throws a NullPointerException.
 */
package com.umeng.pro;

import android.widget.Toast;
import com.norsalix.art.R;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.Merchandise;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionClickListener implements View.OnClickListener {
    /**
     * Action selector: 0 closes the dialog, 1 starts the purchase flow; the dialog wires these two
     * values to its close and purchase buttons.
     */
    public final int a;
    /**
     * Holds the dialog; both branches cast it to UnlimitedHintsPromotionDialog, so passing
     * anything else fails with ClassCastException.
     */
    public final Object b;

    public PromotionClickListener(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.a;
        if (i != 0) {
            int i2 = 1;
            if (i == 1) {
                // Throwing null raises a NullPointerException, so the purchase path aborts if the
                // Billing singleton is absent.
                if (Billing.INSTANCE == null) {
                    throw null;
                }
                AnalyticsReporter.Companion.logEvent$default(AnalyticsReporter.Companion, "UnlimitedHint_Window_Purchase_onClick", null, 2);
                Merchandise merchandise = MerchandiseCatalog.getMerchandise("9.99usd.unlimitedhints");
                UnlimitedHintsPromotionDialog unlimitedHintsPromotionDialog = (UnlimitedHintsPromotionDialog) this.b;
                // Proceeds only when the dialog's purchaseStarted flag is false, the catalog
                // returned the product, and that product's makePurchase flag is set; otherwise the
                // click does nothing.
                if (!unlimitedHintsPromotionDialog.purchaseStarted && merchandise != null && merchandise.makePurchase) {
                    Purchase2 purchase = new Purchase2("9.99usd.unlimitedhints", "inapp", merchandise);
                    String message = "notifySkuPurchased, purchase: " + purchase;

                    FragmentActivity activity = unlimitedHintsPromotionDialog.getActivity();
                    // A detached dialog has no activity, so the click is silently ignored.
                    if (activity != null) {
                        Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
                        // i2 is reused as a validity flag: it starts at 1 and drops to 0 when the
                        // sku id or type is null or empty, skipping the rest.
                        if (TextUtils.isEmpty(purchase.skuId) || TextUtils.isEmpty(purchase.type)) {
                            i2 = 0;
                        }

                        if (i2 != 0) {
                            String skuId = purchase.skuId;
                            if (skuId == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            } else {
                                String type = purchase.type;
                                if (type == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                } else {
                                    UnlimitedSkuSet skuSet = UnlimitedSkuSet.INSTANCE;
                                    // Subscription SKUs are checked against the active
                                    // subscription. An already subscribed user gets a toast, and
                                    // the dialog closes instead of buying again.
                                    if (UnlimitedSkuSet.getSubscriptionSkus().contains(skuId)) {
                                        BillingViewModel billingViewModel = unlimitedHintsPromotionDialog.mBillingViewModel;
                                        if (billingViewModel == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                                            throw null;
                                        }

                                        if (billingViewModel.isSubscribed()) {
                                            ToastHelper.INSTANCE.makeText(activity, R.string.you_subscribed_monthly, Toast.LENGTH_SHORT).show();
                                            unlimitedHintsPromotionDialog.dismissAllowingStateLoss();
                                            return;
                                        }
                                    } else if (!Intrinsics.areEqual((Object) skuId, (Object) "29.99usd.unlimitedhints") && !Intrinsics.areEqual((Object) skuId, (Object) "9.99usd.unlimitedhints") && !Intrinsics.areEqual((Object) skuId, (Object) "3.99usd.unlimitedhints")) {
                                    } else {
                                        BillingViewModel billingViewModel2 = unlimitedHintsPromotionDialog.mBillingViewModel;
                                        if (billingViewModel2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                                            throw null;
                                        }

                                        // For the three unlimited-hint SKUs, a user who already
                                        // has unlimited hints is told so and the dialog closes.
                                        // For example, "9.99usd.unlimitedhints" takes this branch.
                                        if (billingViewModel2.isUnlimitedHint()) {
                                            ToastHelper.INSTANCE.makeText(activity, R.string.you_already_unlimited_hint, Toast.LENGTH_SHORT).show();
                                            unlimitedHintsPromotionDialog.dismissAllowingStateLoss();
                                            return;
                                        }
                                    }

                                    // Reached for any SKU that passed its ownership check; the
                                    // dialog must have assigned mBillingViewModel in
                                    // onViewCreated, or this throws.
                                    BillingViewModel billingViewModel3 = unlimitedHintsPromotionDialog.mBillingViewModel;
                                    if (billingViewModel3 != null) {
                                        BillingViewModel.launchPurchase$default(billingViewModel3, activity, skuId, type, null, null, 24);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                throw null;
            }
        } else {
            ((UnlimitedHintsPromotionDialog) this.b).dismissAllowingStateLoss();
        }
    }
}
