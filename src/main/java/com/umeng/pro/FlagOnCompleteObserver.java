/*
 * Turns Crashlytics collection on once the Completable it subscribes to finishes. An error leaves
 * collection as it was, and the Disposable is not kept, so this observer cannot cancel its source.
 */
package com.umeng.pro;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class FlagOnCompleteObserver implements CompletableObserver {
    @Override
    public void onComplete() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
    }
}
