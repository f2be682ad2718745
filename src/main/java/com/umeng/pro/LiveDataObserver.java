/*
 * Relays three boolean LiveData streams to a PaintingTaskListActivity, and mode picks the stream:
 * 0 handles the unlimited-hint flag, 1 the subscription flag and 2 the remove-ad flag. Mode 1
 * stores the subscription in the activity's resumed field, which mode 2 later reads, and both of
 * these modes then set the consent state. A null value or an unset view model throws, and any
 * other mode throws a NullPointerException.
 */
package com.umeng.pro;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.PaintingTaskListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer<Object> {
    public final Object target;
    public final int mode;

    @Override
    public final void onChanged(Object value) {
        // Consent result for modes 1 and 2; it stays false unless a branch sets it.
        boolean z = false;
        switch (this.mode) {
            case 0:
                Boolean isUnlimitedHint = (Boolean) value;
                HintRewardViewModel hintRewardViewModel = ((PaintingTaskListActivity) this.target).hintRewardViewModel;
                // Forwards the flag, copies it into bonusEnabled, then collects rewards; if the
                // view model is not initialized, the property-access exception is thrown instead.
                if (hintRewardViewModel != null) {
                    Intrinsics.checkNotNullExpressionValue(isUnlimitedHint, "isUnlimitedHint");
                    hintRewardViewModel.setUnlimitedHint(isUnlimitedHint.booleanValue());
                    ((PaintingTaskListActivity) this.target).bonusEnabled = isUnlimitedHint;
                    PaintingTaskListActivity.collectAchievementRewards((PaintingTaskListActivity) this.target);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("hintRewardViewModel");
                throw null;
            case 1:
                Boolean isSubscribed = (Boolean) value;
                PaintingTaskListActivity paintingTaskListActivity = (PaintingTaskListActivity) this.target;
                Intrinsics.checkNotNullExpressionValue(isSubscribed, "isSubscribed");
                paintingTaskListActivity.resumed = isSubscribed.booleanValue();
                PaintingTaskListActivity paintingTaskListActivity2 = (PaintingTaskListActivity) this.target;
                // Consent is true when subscribed, or when not subscribed but remove-ad is
                // purchased; the billing view model is needed only in the second case.
                if (!isSubscribed) {
                    BillingViewModel billingViewModel = ((PaintingTaskListActivity) this.target).mBillingViewModel;
                    if (billingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                        throw null;
                    }
                    if (billingViewModel.isRemoveAdPurchased()) {
                        z = true;
                    }
                } else {
                    z = true;
                }
                PaintingTaskListActivity.setConsentState(paintingTaskListActivity2, z);
                ((PaintingTaskListActivity) this.target).checkPeriodicalDiamondFill();
                return;
            case 2:
                Boolean isRemoveAd = (Boolean) value;
                PaintingTaskListActivity paintingTaskListActivity3 = (PaintingTaskListActivity) this.target;
                // Example: with resumed false and isRemoveAd true the result is true; with resumed
                // true it is true without checking isRemoveAd, even if that value is null.
                if (!paintingTaskListActivity3.resumed) {
                    Intrinsics.checkNotNullExpressionValue(isRemoveAd, "isRemoveAd");
                    if (isRemoveAd.booleanValue()) {
                        z = true;
                    }
                } else {
                    z = true;
                }
                PaintingTaskListActivity.setConsentState(paintingTaskListActivity3, z);
                return;
            default:
                throw null;
        }
    }

    public LiveDataObserver(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
