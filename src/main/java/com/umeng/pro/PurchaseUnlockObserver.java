/*
 * Observes a completable unlock operation. On completion it stores the brief as the activity's
 * pending task and asks CloudSaveManager to sync with type "type_unlock_task". It then logs a
 * Firebase event holding the brief's id and the theme id from the activity's intent. The subscribe
 * and error callbacks only check that their argument is non-null.
 */
package com.umeng.pro;

import android.os.Bundle;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class PurchaseUnlockObserver implements CompletableObserver {
    public final ModuleDetailActivity activity;
    public final PaintingTaskBrief brief;

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }

    @Override
    public void onComplete() {
        activity.pendingTaskOnLoad = brief;
        CloudSaveManager.instance.syncFromActivityType(activity, "type_unlock_task");
        // The extra may be absent, in which case themeName is stored as null.
        String intent = activity.getIntent().getStringExtra("extra_module_theme_id");
        AnalyticsReporter.Companion tracker = AnalyticsReporter.Companion;
        Bundle bundle = new Bundle();
        bundle.putString("cardName", brief.getId());
        bundle.putString("themeName", intent);
        tracker.logFirebaseEvent("Explorer_ImagePurchase_onCreate", bundle);
    }


    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    public PurchaseUnlockObserver(ModuleDetailActivity activity, PaintingTaskBrief brief) {
        this.activity = activity;
        this.brief = brief;
    }
}
