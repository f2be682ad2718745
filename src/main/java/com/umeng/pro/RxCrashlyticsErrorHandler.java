package com.umeng.pro;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Consumer;

/**
 * RxJava's global error handler, set by PaintingApplication: an error that no subscriber can take
 * any more (an undeliverable one) is recorded instead of crashing the app.
 */
public final class RxCrashlyticsErrorHandler implements Consumer<Throwable> {
    public static final RxCrashlyticsErrorHandler INSTANCE = new RxCrashlyticsErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
