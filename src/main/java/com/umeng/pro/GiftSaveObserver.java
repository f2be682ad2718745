/*
 * Observes one asynchronous gift save for the stored giftId. An error is logged under the
 * "GiftSaveObserver" tag with the id and the Throwable, subscribing needs no action, and success
 * only expects a Number.
 */
package com.umeng.pro;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public final class GiftSaveObserver implements SingleObserver {
    public final String giftId;

    public GiftSaveObserver(String giftId) {
        this.giftId = giftId;
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // A failure is logged; nothing is rethrown or passed on.
        String message = "saveGiftAsync id = " + this.giftId + " onError " + e;
        Log.e("GiftSaveObserver", message, e);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
    }

    /**
     * A result that is not a Number throws ClassCastException here; the long value itself is
     * discarded.
     */
    @Override
    public void onSuccess(Object result) {
        ((Number) result).longValue();
    }
}
